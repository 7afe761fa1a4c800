package app.shift.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;

/**
 * Rewrites a text in the queued break, pause and idle payloads of one owner through the DAO's
 * deleteByIdStatement (statement 6): the old text is bound at 1 and 4, the new text at 2 and the
 * owner at 3. Returns the number of rows changed.
 */
public final class PayloadRewriteTask implements Callable<Integer> {
    public final PendingActionDao owner;
    public final String oldText;
    public final String newText;
    public final String ownerUserId;

    public PayloadRewriteTask(PendingActionDao owner, String oldText, String newText, String ownerUserId) {
        this.owner = owner;
        this.oldText = oldText;
        this.newText = newText;
        this.ownerUserId = ownerUserId;
    }

    @Override // java.util.concurrent.Callable
    public final Integer call() {
        androidx.room.SharedSQLiteStatement statement = this.owner.deleteByIdStatement;
        RoomDatabase database = this.owner.database;
        SupportSQLiteStatement sqlStatement = statement.acquire();
        sqlStatement.bindString(1, this.oldText);
        sqlStatement.bindString(2, this.newText);
        sqlStatement.bindString(3, this.ownerUserId);
        sqlStatement.bindString(4, this.oldText);
        try {
            database.beginTransaction();
            try {
                Integer count = sqlStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return count;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(sqlStatement);
        }
    }
}
