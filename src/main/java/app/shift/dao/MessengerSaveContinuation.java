/*
 * Holds the suspended state of a saveMessage call: owner, thread id, entity, the last resumed
 * result and a label.
 */
package app.shift.dao;

import com.talvitor.work.data.local.database.entities.MessengerMessageEntity;

import app.compose.util.JsonConverterFactory;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessengerSaveContinuation extends ContinuationImpl {
  public MessageItem owner;

  public String threadId;

  public MessengerMessageEntity entity;

  public Object result;

  public int label;

  public MessengerSaveContinuation(Continuation $completion) {
    super($completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Sets the sign bit of label, then re-enters saveMessage with this object and null for the
    // other three arguments.
    this.label |= Integer.MIN_VALUE;
    return JsonConverterFactory.saveMessage(null, null, null, ((MessengerSaveContinuation)this));
  }
}
