package app.shift.dao;

import adapter.BreakEventAdapter;
import adapter.InsertAdapter;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import com.talvitor.work.data.local.database.entities.PendingActionEntity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Each adapter and statement is built once per DAO with its own number. The task classes choose
 * among these fields by kind.
 */
public final class PendingActionDao implements DeviceInfoProvider {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final BreakEventAdapter breakEventAdapter;
    public final MessageSqlStatement deleteByIdStatement;
    public final MessageSqlStatement clearStatement;
    public final MessageSqlStatement countStatement;
    public final MessageSqlStatement queryStatement;
    public final MessageSqlStatement markDoneStatement;

    public PendingActionDao(RoomDatabase databaseHolder) {
        this.database = databaseHolder;
        this.insertAdapter = new InsertAdapter(this.database, 10);
        this.breakEventAdapter = new BreakEventAdapter(this.database, 1);
        this.deleteByIdStatement = new MessageSqlStatement(this.database, 6);
        this.clearStatement = new MessageSqlStatement(this.database, 7);
        this.countStatement = new MessageSqlStatement(this.database, 8);
        this.queryStatement = new MessageSqlStatement(this.database, 9);
        this.markDoneStatement = new MessageSqlStatement(this.database, 10);
    }

    @Override // app.shift.dao.DeviceInfoProvider
    public final Object hasBreakOrPauseAction(String ownerUserId, String payloadFragment, Continuation<? super Boolean> continuation) {
        // The 2 passed to acquire matches the two placeholders. Only the six break, pause and idle
        // types count. instr(...) > 0 means payloadFragment occurs somewhere in payloadJson.
        // EXISTS returns one row holding 0 or 1.
        RoomSQLiteQuery sqliteQueryAcquire = RoomSQLiteQuery.acquire("\n        SELECT EXISTS(SELECT 1 FROM pending_actions\n        WHERE ownerUserId = ?\n          AND actionType IN ('StartBreak','EndBreak','StartPause','EndPause','StartIdle','EndIdle')\n          AND instr(payloadJson, ?) > 0)\n    ", 2);
        sqliteQueryAcquire.bindString(1, ownerUserId);
        sqliteQueryAcquire.bindString(2, payloadFragment);
        // A fresh CancellationSignal is created per call. PendingActionQueryTask kind 0 turns the
        // EXISTS value into a Boolean.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new PendingActionQueryTask(this, sqliteQueryAcquire, 0), (Continuation) continuation);
    }

    public final Object insertAction(PendingActionEntity pendingActionEntity, Continuation<? super Long> continuation) {
        // InsertActionTask kind 0 also opens and ends its own transaction around the insert.
        return CoroutinesRoom.execute(this.database, true, new InsertActionTask(this, pendingActionEntity, 0), (Continuation) continuation);
    }

    @Override // app.shift.dao.DeviceInfoProvider
    public final Flow<Integer> observePendingCount() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM pending_actions", 0);
        // PendingActionQueryTask kind 2 reads the count and releases the query in finalize().
        return (Flow) CoroutinesRoom.createFlow(this.database, false, new String[]{"pending_actions"}, new PendingActionQueryTask(this, query, 2));
    }

    @Override // app.shift.dao.DeviceInfoProvider
    public final Flow<List<PendingActionEntity>> observePendingActions() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pending_actions ORDER BY createdAt ASC", 0);
        // Kind 3 maps every row and releases the query in finalize().
        return (Flow) CoroutinesRoom.createFlow(this.database, false, new String[]{"pending_actions"}, new PendingActionQueryTask(this, query, 3));
    }

    @Override // app.shift.dao.DeviceInfoProvider
    public final Object deleteById(long id, Continuation<? super Unit> continuation) {
        // DeleteActionTask kind 0 runs clearStatement, DELETE FROM pending_actions WHERE id = ?.
        return CoroutinesRoom.execute(this.database, true, new DeleteActionTask(this, id, 0), (Continuation) continuation);
    }

    @Override // app.shift.dao.DeviceInfoProvider
    public final Object rewritePayloadShiftIds(String oldServerField, String newServerField, String ownerId, Continuation<? super Integer> continuation) {
        // deleteByIdStatement holds the payload replace: old text at 1 and 4, new text at 2, owner at 3.
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                androidx.sqlite.db.SupportSQLiteStatement statement = deleteByIdStatement.acquire();
                statement.bindString(1, oldServerField);
                statement.bindString(2, newServerField);
                statement.bindString(3, ownerId);
                statement.bindString(4, oldServerField);
                try {
                    database.beginTransaction();
                    try {
                        Integer count = statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return count;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByIdStatement.release(statement);
                }
            }
        }, continuation);
    }
}
