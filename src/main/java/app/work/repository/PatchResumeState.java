/*
 * Resume frame for SettingsStore.$putKey. Besides result and state, it carries three untyped
 * fields and three strings. invokeSuspend stores the delivered value and calls $putKey again with
 * four nulls and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PatchResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final SettingsStore owner;
  public SettingsStore cached;
  public Object first;
  public Object second;
  public String label;
  public Object third;
  public String title;
  public String body;
  public PatchResumeState(SettingsStore owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.$putKey(null, null, null, null, this);
    // COROUTINE_SUSPENDED is returned unchanged so the runtime waits again; any other outcome is
    // boxed.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
