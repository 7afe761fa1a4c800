/*
 * Resume frame for RequestHandler.$invoke. invokeSuspend puts the delivered value in result and
 * calls $invoke again with a null argument and this object as the continuation.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final RequestHandler owner;
  public RequestHandler cached;
  public EResumeState(RequestHandler owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.$invoke(null, this);
    // COROUTINE_SUSPENDED comes back unchanged, so the runtime keeps waiting; other results are
    // boxed.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
