/*
 * Binds one string at index 1 of a MessengerMessageDaoImpl statement and runs it in a transaction:
 * variant 0 uses photoOwnerUpdate, and any other value uses shiftProgressUpdate.
 */
package app.shift.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StringStatementTask implements Callable<Unit> {
  // Selects which statement the task runs
  public final int variant;

  public final MessengerMessageDaoImpl owner;

  /**
   * The only value bound; for example "abc" becomes argument 1 of whichever statement the variant
   * picks.
   */
  public final String threadId;

  public StringStatementTask(MessengerMessageDaoImpl owner, String threadId, int variant) {
    super();
    this.variant = variant;
    this.owner = owner;
    this.threadId = threadId;
  }

  @Override
  public final Unit call() {
    switch (variant) {
      case 0: {
        MessengerMessageDaoImpl messengerMessageDaoImpl = owner;
        com.google.crypto.tink.internal.i photoOwnerUpdate = messengerMessageDaoImpl.photoOwnerUpdate;
        RoomDatabase database = messengerMessageDaoImpl.database;
        SupportSQLiteStatement _stmt = photoOwnerUpdate.a();
        String value = threadId;
        _stmt.bindString((1), value);
        try {
          database.beginTransaction();
          try {
            _stmt.n();
            // Reached only if _stmt.n returns; otherwise endTransaction closes the transaction
            // without this commit mark.
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          // Runs after the transaction has ended, on success and on failure.
          photoOwnerUpdate.i(_stmt);
        }
        return Unit.INSTANCE;
      }
      default: {
        MessengerMessageDaoImpl messengerMessageDaoImpl = owner;
        // The local is named photoOwnerUpdate but here holds shiftProgressUpdate.
        com.google.crypto.tink.internal.i photoOwnerUpdate = messengerMessageDaoImpl.shiftProgressUpdate;
        RoomDatabase database = messengerMessageDaoImpl.database;
        SupportSQLiteStatement _stmt = photoOwnerUpdate.a();
        String value = threadId;
        _stmt.bindString((1), value);
        try {
          database.beginTransaction();
          try {
            _stmt.n();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          photoOwnerUpdate.i(_stmt);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
