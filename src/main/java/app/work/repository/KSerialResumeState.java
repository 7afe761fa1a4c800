/*
 * Resume frame for SettingsStore.$fetchAll. invokeSuspend saves the delivered value or failure in
 * result and calls $fetchAll again with a null argument and this object.
 */
package app.work.repository;

import java.io.Serializable;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KSerialResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final SettingsStore owner;
  public SettingsStore cached;
  public KSerialResumeState(SettingsStore owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Serializable outcome = owner.$fetchAll(null, this);
    // COROUTINE_SUSPENDED is returned as is so the frame stays pending; any other outcome goes
    // through FrameResults.box.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
