/*
 * Resume frame for ContentLoader.$refresh. Besides result and state, it carries an Iterator, the
 * current ContentItem and a ContentLoader, all kept across resumptions. invokeSuspend stores the
 * delivered value and calls $refresh again with null and this object.
 */
package app.work.repository;

import app.remote.dto.ContentItem;
import java.util.Iterator;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DIteratorResumeState extends ContinuationImpl {
  public Object result;
  public int state;
  public final ContentLoader owner;
  public ContentItem current;
  public Iterator iterator;
  public ContentLoader cached;
  public DIteratorResumeState(ContentLoader owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // tells the owner's method that it is resumed from this continuation
    this.state |= Integer.MIN_VALUE;
    Object outcome = owner.$refresh(null, this);
    // A suspension marker is returned as is; other outcomes pass through FrameResults.box.
    return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FrameResults.box(outcome);
  }
}
