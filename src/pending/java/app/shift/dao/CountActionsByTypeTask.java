/*
 * Binds actionType as the only parameter of one of three PhotoDao statements chosen by kind, runs
 * it through executeUpdateDelete inside a transaction on PhotoDao's database, and returns the
 * affected-row count as an Integer. Kind 0 uses updateByKeyStatement, kind 1 deleteByKeyStatement
 * and any other kind resetByKeyStatement; the three branches differ in nothing else.
 */
package app.shift.dao;

import app.db.sqlite.SqlStatement;
import java.util.concurrent.Callable;
import persistence.DatabaseHolder;

public final class CountActionsByTypeTask implements Callable<Object> {
    public final int kind;
    public final PhotoDao owner;
    public final String actionType;

    public CountActionsByTypeTask(PhotoDao photoDao, String actionType, int kind) {
        this.kind = kind;
        this.owner = photoDao;
        this.actionType = actionType;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0: {
                com.google.crypto.tink.internal.i statement = this.owner.updateByKeyStatement;
                DatabaseHolder database = this.owner.database;
                // The statement object comes from a() before the try, and the same object is
                // handed to i(...) in the outer finally whether or not the transaction succeeds.
                SqlStatement sqlStatement = statement.a();
                sqlStatement.bindString(1, this.actionType);
                Integer numValueOf;
                try {
                    database.beginTransaction();
                    try {
                        // The count is the number of rows changed, e.g. a statement that changes 3
                        // rows gives 3, and one that changes none gives 0.
                        numValueOf = Integer.valueOf(sqlStatement.executeUpdateDelete());
                        // Success is marked only after the statement returns; a thrown exception
                        // leaves the transaction unmarked, so endTransaction rolls it back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.i(sqlStatement);
                }
                // numValueOf is assigned only on the success path; on an exception the method
                // exits through both finally blocks without returning.
                return numValueOf;
            }
            case 1: {
                com.google.crypto.tink.internal.i statement = this.owner.deleteByKeyStatement;
                DatabaseHolder database = this.owner.database;
                SqlStatement sqlStatement = statement.a();
                sqlStatement.bindString(1, this.actionType);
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
            default: {
                com.google.crypto.tink.internal.i statement = this.owner.resetByKeyStatement;
                DatabaseHolder database = this.owner.database;
                SqlStatement sqlStatement = statement.a();
                sqlStatement.bindString(1, this.actionType);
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
