/*
 * Inserts a PendingActionEntity inside a transaction on the owning PendingActionDao's database,
 * with kind choosing the path. Kind 0, used by insertAction, binds the entity through
 * insertAdapter and returns the new row id as a Long; any other kind hands the entity to
 * breakEventAdapter.insert and returns Unit.
 */
package app.shift.dao;

import adapter.InsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.talvitor.work.data.local.database.entities.PendingActionEntity;
import java.util.concurrent.Callable;

public final class InsertActionTask implements Callable<Object> {
    public final int kind;
    public final PendingActionDao owner;
    public final PendingActionEntity entity;

    public InsertActionTask(PendingActionDao pendingActionDao, PendingActionEntity pendingActionEntity, int kind) {
        this.kind = kind;
        this.owner = pendingActionDao;
        this.entity = pendingActionEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Long l2;
        switch (this.kind) {
            case 0:
                RoomDatabase database = this.owner.database;
                database.beginTransaction();
                try {
                    InsertAdapter insertAdapter = this.owner.insertAdapter;
                    PendingActionEntity pendingActionEntity = this.entity;
                    SupportSQLiteStatement sqlStatement = insertAdapter.acquire();
                    try {
                        insertAdapter.bind(sqlStatement, pendingActionEntity);
                        // executeInsert gives the new row id, or -1 if no row was inserted; this
                        // value becomes the Long that insertAction resumes with.
                        l2 = Long.valueOf(sqlStatement.executeInsert());
                    } finally {
                        // The statement goes back to release() before success is marked. An exception in
                        // bind or executeInsert skips setTransactionSuccessful.
                        insertAdapter.release(sqlStatement);
                    }
                    database.setTransactionSuccessful();
                    // Returning inside the try still runs the outer finally, so endTransaction
                    // commits only after the id has been computed and success marked.
                    return l2;
                } finally {
                    database.endTransaction();
                }
            default:
                RoomDatabase database2 = this.owner.database;
                database2.beginTransaction();
                try {
                    // The adapter handles its own statement, so this branch only manages the
                    // transaction; an exception from insert skips setTransactionSuccessful and the
                    // insert rolls back.
                    this.owner.breakEventAdapter.insert(this.entity);
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
