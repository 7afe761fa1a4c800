/*
 * Resume frame for CuratorRepository.$fetchAssignments. invokeSuspend saves the delivered value in
 * result and calls $fetchAssignments again with two null arguments and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final CuratorRepository owner;
  public CuratorRepository cached;
  /**
   * This class never reads or writes this string; because it is a field, its value lasts across
   * resumptions.
   */
  public String text;
  public WResumeState(CuratorRepository owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.$fetchAssignments(null, null, this);
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
