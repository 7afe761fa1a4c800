/*
 * Runs one update or delete statement inside a transaction and returns how many rows it changed,
 * with kind deciding both the owner's type and the statement. Kind 0 takes a PendingActionDao and
 * binds ownerUserId, actionType, payloadPattern and ownerUserId again to deleteByIdStatement; any
 * other kind takes a ShiftDao2 and binds the first three to insertFieldsQuery.
 */
package app.shift.dao;

import app.db.sqlite.SqlStatement;
import java.util.concurrent.Callable;
import persistence.DatabaseHolder;

public final class PendingActionCountTask implements Callable<Object> {
    public final int kind;
    /**
     * Holds either owner type; a kind that does not match the owner's class throws
     * ClassCastException at the cast, before any statement is touched.
     */
    public final Object owner;
    public final String ownerUserId;
    public final String actionType;
    public final String payloadPattern;

    public PendingActionCountTask(Object owner, String ownerUserId, String actionType, String payloadPattern, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.ownerUserId = ownerUserId;
        this.actionType = actionType;
        this.payloadPattern = payloadPattern;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                PendingActionDao pendingActionDao = (PendingActionDao) this.owner;
                com.google.crypto.tink.internal.i statement = pendingActionDao.deleteByIdStatement;
                DatabaseHolder database = pendingActionDao.database;
                SqlStatement sqlStatement = statement.a();
                sqlStatement.bindString(1, this.ownerUserId);
                sqlStatement.bindString(2, this.actionType);
                sqlStatement.bindString(3, this.payloadPattern);
                // ownerUserId fills both parameter 1 and parameter 4, e.g. owner "u1" is bound at
                // both positions, so the statement's SQL has four placeholders.
                sqlStatement.bindString(4, this.ownerUserId);
                Integer numValueOf;
                try {
                    database.beginTransaction();
                    try {
                        // The Integer is the number of rows the statement changed; an exception
                        // skips setTransactionSuccessful and the change rolls back.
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
                com.google.crypto.tink.internal.i statement = shiftDao2.insertFieldsQuery;
                DatabaseHolder database = shiftDao2.database;
                SqlStatement sqlStatement = statement.a();
                // Three parameters only here; no value is bound at position 4.
                sqlStatement.bindString(1, this.ownerUserId);
                sqlStatement.bindString(2, this.actionType);
                sqlStatement.bindString(3, this.payloadPattern);
                Integer numValueOf;
                try {
                    database.beginTransaction();
                    try {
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
        }
    }
}
