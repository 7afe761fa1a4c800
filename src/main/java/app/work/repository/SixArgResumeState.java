/*
 * Resume frame for AuthRepository.$login. Alongside result and state, it holds an AuthRepository,
 * an untyped value, a LoginUser and a SessionSnapshot, all kept between resumptions. invokeSuspend
 * stores the delivered value and calls $login again with six nulls and this object.
 */
package app.work.repository;

import app.remote.dto.LoginUser;
import app.session.SessionSnapshot;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SixArgResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final AuthRepository owner;
  public AuthRepository cached;
  public Object value;
  public LoginUser user;
  public SessionSnapshot session;
  public SixArgResumeState(AuthRepository owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.$login(null, null, null, null, null, null, this);
    // A suspension marker is returned unchanged; other outcomes are boxed.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
