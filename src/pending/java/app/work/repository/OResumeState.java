/*
 * Resume frame for SettingsStore.$postReaction. invokeSuspend stores the delivered value in the
 * value field and calls $postReaction again with a null argument and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OResumeState extends ContinuationImpl {
  public Object value;
  public int state;
  public final SettingsStore owner;
  public AccountChangeCheck cached;
  public V6.d_2 request;
  public String name;
  public String title;
  public String body;
  /**
   * This class never writes this field; the delivered resume value goes into value instead.
   */
  public Object result;
  public OResumeState(SettingsStore owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.value = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.$postReaction(null, this);
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
