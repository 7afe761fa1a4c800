/*
 * Resume frame for ChatRequestsRepository.$requestExtension. invokeSuspend saves the delivered
 * value in result, then calls $requestExtension with null, false and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DBoolResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final ChatRequestsRepository owner;
  public DBoolResumeState(ChatRequestsRepository owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // The value is stored before the call below, so it is already on the frame when
    // $requestExtension runs.
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.$requestExtension(null, false, this);
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
