/*
 * Resume frame for CuratorRepository.$fetchForItems. invokeSuspend stores the delivered value in
 * result and calls $fetchForItems again with 0, null and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class XResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final CuratorRepository owner;
  public XResumeState(CuratorRepository owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.$fetchForItems(0, null, this);
    // A suspension marker is returned unchanged; other outcomes go through FrameResults.box.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
