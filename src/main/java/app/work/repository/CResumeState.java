/*
 * Resume frame for ChatRequestsRepository.$sendReply. The runtime passes a value or failure to
 * invokeSuspend, which saves it in result and calls $sendReply again with a null argument and this
 * object.
 */
package app.work.repository;

import java.io.Serializable;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final ChatRequestsRepository owner;
  public CResumeState(ChatRequestsRepository owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Serializable outcome = owner.$sendReply(null, this);
    // COROUTINE_SUSPENDED is returned untouched; anything else is boxed by FrameResults.box.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
