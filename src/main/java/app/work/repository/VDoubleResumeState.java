/*
 * Resume frame for WalletF3Repository.$exchange. invokeSuspend saves the delivered value in result
 * and calls $exchange again with 0.0D and this object.
 */
package app.work.repository;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VDoubleResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final WalletF3Repository owner;
  public VDoubleResumeState(WalletF3Repository owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.$exchange(0.0D, this);
    // COROUTINE_SUSPENDED is returned untouched; other outcomes are boxed by FrameResults.box.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
