/*
 * Runs a two-argument statement in a transaction: variant 0 uses the ChatDao deleteAdapter, and
 * any other value uses the photoShiftUpdate of a MessengerMessageDaoImpl. threadId is bound at
 * index 1 and messageId at index 2.
 */
package app.shift.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MappingUpsertTask implements Callable<Unit> {
  // Selects which DAO statement the task runs
  public final int variant;

  /**
   * A ChatDao for variant 0 and a MessengerMessageDaoImpl otherwise; a mismatch throws
   * ClassCastException in call.
   */
  public final Object owner;

  public final String threadId;

  public final String messageId;

  /**
   * Parameter order is threadId, messageId, variant, owner, unlike the other task classes, which
   * take owner or variant first.
   */
  public MappingUpsertTask(String threadId, String messageId, int variant, Object owner) {
    super();
    this.variant = variant;
    this.owner = owner;
    this.threadId = threadId;
    this.messageId = messageId;
  }

  @Override
  public final Unit call() {
    switch (variant) {
      case 0: {
        ChatDao owner = (ChatDao) ((MappingUpsertTask)this).owner;
        com.google.crypto.tink.internal.i deleteAdapter = owner.deleteAdapter;
        RoomDatabase database = owner.database;
        SupportSQLiteStatement _stmt = deleteAdapter.a();
        String threadId = ((MappingUpsertTask)this).threadId;
        _stmt.bindString((1), threadId);
        String messageId = ((MappingUpsertTask)this).messageId;
        // For threadId "t1" and messageId "m9", the statement receives "t1" as its first argument
        // and "m9" as its second.
        _stmt.bindString((2), messageId);
        try {
          database.beginTransaction();
          try {
            _stmt.n();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          // Called after the transaction ends, even when _stmt.n or the commit throws.
          deleteAdapter.i(_stmt);
        }
        return Unit.INSTANCE;
      }
      default: {
        MessengerMessageDaoImpl owner = (MessengerMessageDaoImpl) ((MappingUpsertTask)this).owner;
        com.google.crypto.tink.internal.i photoShiftUpdate = owner.photoShiftUpdate;
        RoomDatabase database = owner.database;
        SupportSQLiteStatement _stmt = photoShiftUpdate.a();
        String threadId = ((MappingUpsertTask)this).threadId;
        _stmt.bindString((1), threadId);
        String messageId = ((MappingUpsertTask)this).messageId;
        _stmt.bindString((2), messageId);
        try {
          database.beginTransaction();
          try {
            _stmt.n();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          photoShiftUpdate.i(_stmt);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
