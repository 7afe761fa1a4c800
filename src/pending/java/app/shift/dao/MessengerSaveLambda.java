/*
 * Captures a MessengerMessageDaoImpl, a thread id and a MessengerMessageEntity so that a later
 * one-argument invoke can call saveMessage with them.
 */
package app.shift.dao;

import com.talvitor.work.data.local.database.entities.MessengerMessageEntity;

import app.compose.util.JsonConverterFactory;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class MessengerSaveLambda implements Function1 {
  public final MessengerMessageDaoImpl owner;

  public final String threadId;

  public final MessengerMessageEntity entity;

  public MessengerSaveLambda(MessengerMessageDaoImpl owner, String threadId,
      MessengerMessageEntity entity) {
    this.owner = owner;
    this.threadId = threadId;
    this.entity = entity;
  }

  @Override
  public final Object invoke(final Object $completion) {
    return
        JsonConverterFactory.saveMessage(this.owner, threadId, entity, ((Continuation<? super Unit>)$completion));
  }
}
