/*
 * Resume frame for PauseRepository.loadWorkshops. invokeSuspend stores the delivered value in
 * result and calls loadWorkshops with a null argument and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final PauseRepository owner;
  public JResumeState(PauseRepository owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.loadWorkshops(null, this);
    // COROUTINE_SUSPENDED is returned unchanged; any other outcome goes through FrameResults.box.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
