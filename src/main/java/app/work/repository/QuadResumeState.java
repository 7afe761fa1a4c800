/*
 * Resume frame for RequestHandler.$rebind. invokeSuspend stores the delivered value or failure in
 * result and calls $rebind again with four null arguments and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuadResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final RequestHandler owner;
  public RequestHandler cached;
  public QuadResumeState(RequestHandler owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.$rebind(null, null, null, null, this);
    // A suspension marker is returned as is; a completed outcome is wrapped by FrameResults.box.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
