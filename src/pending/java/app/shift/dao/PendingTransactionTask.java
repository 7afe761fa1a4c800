/*
 * Runs one statement with no bound parameters inside a transaction, with kind choosing both the
 * owner's type and the statement: kind 0 casts the owner to ActionQueueDao and uses deleteAdapter,
 * kind 1 to PendingActionDao and uses queryStatement, and any other kind to ShiftDao2 and uses
 * updateStatusQuery. Only kind 1 returns the affected-row count; the other branches drop it and
 * return p6.A_2.a.
 */
package app.shift.dao;

import app.db.sqlite.SqlStatement;
import java.util.concurrent.Callable;
import persistence.DatabaseHolder;

public final class PendingTransactionTask implements Callable<Object> {
    public final int kind;
    /**
     * Must match kind; an owner of another class throws ClassCastException at the cast before any
     * database work.
     */
    public final Object owner;

    public PendingTransactionTask(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ActionQueueDao actionQueueDao = (ActionQueueDao) this.owner;
                com.google.crypto.tink.internal.i statement = actionQueueDao.deleteAdapter;
                DatabaseHolder database = actionQueueDao.database;
                // No bind call follows, so the statement runs with no parameters set.
                SqlStatement sqlStatement = statement.a();
                try {
                    database.beginTransaction();
                    try {
                        sqlStatement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // i(...) receives the same object returned by a(), and runs even when
                    // beginTransaction or the update throws.
                    statement.i(sqlStatement);
                }
                return p6.A_2.a;
            }
            case 1: {
                PendingActionDao pendingActionDao = (PendingActionDao) this.owner;
                com.google.crypto.tink.internal.i statement = pendingActionDao.queryStatement;
                DatabaseHolder database = pendingActionDao.database;
                SqlStatement sqlStatement = statement.a();
                Integer numValueOf;
                try {
                    database.beginTransaction();
                    try {
                        // Unlike the other branches, the changed-row count is kept and returned,
                        // e.g. a statement that changes 4 rows returns 4.
                        numValueOf = Integer.valueOf(sqlStatement.executeUpdateDelete());
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.i(sqlStatement);
                }
                return numValueOf;
            }
            default: {
                ShiftDao2 shiftDao2 = (ShiftDao2) this.owner;
                com.google.crypto.tink.internal.i statement = shiftDao2.updateStatusQuery;
                DatabaseHolder database = shiftDao2.database;
                SqlStatement sqlStatement = statement.a();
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
