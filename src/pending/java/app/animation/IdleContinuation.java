/*
 * Holds the resume state of a suspended AiRepository.idle call. On resume it records the result,
 * sets the sign bit of label and calls idle again with 0L and this object.
 */
package app.animation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdleContinuation extends ContinuationImpl {
  public int label;
  public Object result = null;
  public final AiRepository owner;

  public IdleContinuation(AiRepository aiRepository, Continuation $completion) {
    super($completion);
    owner = aiRepository;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return owner.idle(0L, this);
  }
}
