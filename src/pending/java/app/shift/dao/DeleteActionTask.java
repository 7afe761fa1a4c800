package app.shift.dao;

import app.db.sqlite.SqlStatement;
import java.util.concurrent.Callable;
import persistence.DatabaseHolder;

/**
 * Three single-id updates on a PendingActionDao. Kind 0 uses clearStatement, kind 1 uses
 * countStatement and any other kind uses markDoneStatement. The id is always bound at position 1.
 */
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
        switch (this.kind) {
            case 0: {
                com.google.crypto.tink.internal.i statement = this.owner.clearStatement;
                DatabaseHolder database = this.owner.database;
                SqlStatement sqlStatement = statement.a();
                // The id is a long, so it is bound with bindLong rather than as text.
                sqlStatement.bindLong(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        // The affected-row count is dropped. Callers get the same constant whether
                        // or not a row had this id, so a missing id is not reported.
                        sqlStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Runs after endTransaction on every path, including a throwing update.
                    statement.i(sqlStatement);
                }
                return p6.A_2.a;
            }
            case 1: {
                com.google.crypto.tink.internal.i statement = this.owner.countStatement;
                DatabaseHolder database = this.owner.database;
                SqlStatement sqlStatement = statement.a();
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
                    statement.i(sqlStatement);
                }
                return p6.A_2.a;
            }
            default: {
                com.google.crypto.tink.internal.i statement = this.owner.markDoneStatement;
                DatabaseHolder database = this.owner.database;
                SqlStatement sqlStatement = statement.a();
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
                    statement.i(sqlStatement);
                }
                return p6.A_2.a;
            }
        }
    }
}
