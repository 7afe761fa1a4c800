/*
 * Runs the ChatDao updateAdapter statement in a transaction, with a fixed limit of 100 bound as
 * its only argument.
 */
package app.shift.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ShiftCleanupTask implements Callable<Unit> {
  public final ChatDao shiftDao;

  // Bound as the first argument of the statement
  public final int limit;

  public ShiftCleanupTask(ChatDao shiftDao) {
    super();
    this.shiftDao = shiftDao;
    // Fixed here; no constructor parameter changes it.
    this.limit = 100;
  }

  @Override
  public final Unit call() {
    ChatDao chatDao = shiftDao;
    com.google.crypto.tink.internal.i updateAdapter = chatDao.updateAdapter;
    RoomDatabase database = chatDao.database;
    SupportSQLiteStatement _stmt = updateAdapter.a();
    int limit = ((ShiftCleanupTask)this).limit;
    // The int 100 is widened to the long 100 for bindLong; afterwards the statement is passed to
    // updateAdapter.i, whatever the outcome of the transaction.
    _stmt.bindLong((1), limit);
    try {
      database.beginTransaction();
      try {
        _stmt.n();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateAdapter.i(_stmt);
    }
    return Unit.INSTANCE;
  }
}
