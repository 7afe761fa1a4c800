/*
 * Resume frame for ToolKitRepository.$suggest. invokeSuspend stores the delivered value in result
 * and calls $suggest again with two null arguments and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MTwoResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final ToolKitRepository owner;
  public MTwoResumeState(ToolKitRepository owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.$suggest(null, null, this);
    // COROUTINE_SUSPENDED is returned untouched; any other outcome goes through FrameResults.box.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
