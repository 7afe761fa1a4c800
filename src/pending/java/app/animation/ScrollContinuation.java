/*
 * Holds the resume state of a suspended AiRepository.scroll call. On resume it records the result,
 * sets the sign bit of label and calls scroll again on the owner with this object.
 */
package app.animation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {
  public AiRepository repository;
  public int label;
  public Object result = null;
  public final AiRepository owner;

  public ScrollContinuation(AiRepository viewModel, Continuation $completion) {
    super($completion);
    owner = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return owner.scroll(this);
  }
}
