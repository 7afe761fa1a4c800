/*
 * Runs one of two argument-free statements of a MessengerMessageDaoImpl in a transaction and
 * returns Unit: variant 0 uses deleteAllStatement, and any other value uses deleteUnsentStatement.
 */
package app.shift.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteStatementTask implements Callable<Unit> {
  // Selects which statement the task runs
  public final int variant;

  public final MessengerMessageDaoImpl owner;

  public DeleteStatementTask(MessengerMessageDaoImpl owner, int variant) {
    super();
    this.variant = variant;
    this.owner = owner;
  }

  @Override
  public final Unit call() {
    switch (variant) {
      case 0: {
        MessengerMessageDaoImpl messengerMessageDaoImpl = owner;
        com.google.crypto.tink.internal.i deleteAllStatement = messengerMessageDaoImpl.deleteAllStatement;
        RoomDatabase database = messengerMessageDaoImpl.database;
        SupportSQLiteStatement _stmt = deleteAllStatement.a();
        try {
          // Nothing is bound, so the statement runs as prepared; setTransactionSuccessful is
          // reached only if _stmt.n returns, and otherwise endTransaction ends the transaction
          // uncommitted.
          database.beginTransaction();
          try {
            _stmt.n();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          // Runs after endTransaction, on success and on failure.
          deleteAllStatement.i(_stmt);
        }
        return Unit.INSTANCE;
      }
      default: {
        MessengerMessageDaoImpl messengerMessageDaoImpl = owner;
        // The local keeps the name deleteAllStatement but holds deleteUnsentStatement.
        com.google.crypto.tink.internal.i deleteAllStatement = messengerMessageDaoImpl.deleteUnsentStatement;
        RoomDatabase database = messengerMessageDaoImpl.database;
        SupportSQLiteStatement _stmt = deleteAllStatement.a();
        try {
          database.beginTransaction();
          try {
            _stmt.n();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.i(_stmt);
        }
        return Unit.INSTANCE;
      }
    }
  }
}
