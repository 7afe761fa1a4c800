/*
 * Resume frame for SettingsStore.$fetchRoutes. invokeSuspend keeps the delivered value in result
 * and calls $fetchRoutes again with a zero int and this object.
 */
package app.work.repository;

import java.io.Serializable;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SerialIndexResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final SettingsStore owner;
  public SettingsStore cached;
  public SerialIndexResumeState(SettingsStore owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Serializable outcome = owner.$fetchRoutes(0, this);
    // A suspension marker is returned unchanged so the frame stays pending; any finished outcome
    // is boxed by FrameResults.box.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
