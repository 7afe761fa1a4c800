/*
 * Resume frame for ContentLoader.$pickOne. invokeSuspend keeps the delivered value in result and
 * calls $pickOne with this object as its only argument.
 */
package app.work.repository;

import java.io.Serializable;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BSerialResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final ContentLoader owner;
  /**
   * This class never reads or writes this field; because it is a field, its value lasts across
   * resumptions of the same frame.
   */
  public ContentLoader cached;
  public BSerialResumeState(ContentLoader owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Serializable outcome = owner.$pickOne(this);
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
