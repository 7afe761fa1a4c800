/*
 * Resume frame for AuthRepository.$refresh. Next to result and state, it carries an
 * AuthRepository, an untyped value and a SessionSnapshot, all kept between resumptions.
 * invokeSuspend stores the delivered value and calls $refresh again with two nulls and this
 * object.
 */
package app.work.repository;

import app.session.SessionSnapshot;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final AuthRepository owner;
  public AuthRepository cached;
  public Object value;
  public SessionSnapshot session;
  public MResumeState(AuthRepository owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.$refresh(null, null, this);
    // A suspension marker is returned unchanged; other outcomes are boxed.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
