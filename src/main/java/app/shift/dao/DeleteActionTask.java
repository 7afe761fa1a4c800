/*
 * Runs one of three PendingActionDao statements, chosen by kind, with id bound to parameter 1,
 * inside a transaction, and returns Unit. PendingActionDao passes kind 0 from deleteById, 1 from
 * resetForRetry and 2 from deleteFailedBefore, where the bound value is the before argument rather
 * than a row id. Each branch acquires the shared statement, executes it, and releases it in an
 * outer finally.
 */
package app.shift.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

public final class DeleteActionTask implements Callable<Object> {
    public final int kind;
    public final PendingActionDao owner;
    public final long id;

    public DeleteActionTask(PendingActionDao pendingActionDao, long id, int kind) {
        this.kind = kind;
        this.owner = pendingActionDao;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kinds 0 and 1 have their own branches; 2 and any other value fall to the default, which
        // uses markDoneStatement.
        switch (this.kind) {
            case 0: {
                androidx.room.SharedSQLiteStatement statement = this.owner.clearStatement;
                RoomDatabase database = this.owner.database;
                // Acquire sits outside the try, so release only runs for a statement that was
                // actually obtained.
                SupportSQLiteStatement sqlStatement = statement.acquire();
                sqlStatement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        sqlStatement.executeUpdateDelete();
                        // Reached only when executeUpdateDelete returns normally; if it throws,
                        // endTransaction ends without success so the change rolls back, and the
                        // exception propagates after release.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(sqlStatement);
                }
                // The affected-row count from executeUpdateDelete is dropped; callers only see
                // Unit.
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.room.SharedSQLiteStatement statement = this.owner.countStatement;
                RoomDatabase database = this.owner.database;
                SupportSQLiteStatement sqlStatement = statement.acquire();
                sqlStatement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        sqlStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(sqlStatement);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.room.SharedSQLiteStatement statement = this.owner.markDoneStatement;
                RoomDatabase database = this.owner.database;
                SupportSQLiteStatement sqlStatement = statement.acquire();
                sqlStatement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        sqlStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(sqlStatement);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
