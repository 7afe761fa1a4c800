/*
 * Room data access for the pending_actions table: each method wraps its work in a task object and
 * hands it to CoroutinesRoom.execute, which suspends the caller until the task's result is ready.
 * The constructor builds an insert adapter, a break-event adapter and five shared statements on
 * one database, and the task classes read these public fields directly, picking one by an integer
 * kind. Writes pass true to run in a transaction, the existence check passes false, and both
 * observe methods delegate to PendingActionFlows.
 */
package app.shift.dao;

import adapter.BreakEventAdapter;
import adapter.InsertAdapter;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import com.talvitor.work.data.local.database.entities.PendingActionEntity;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class PendingActionDao implements DeviceInfoProvider {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final BreakEventAdapter breakEventAdapter;
    /**
     * Bound with four strings by PendingActionCountTask kind 0, which returns the affected-row
     * count.
     */
    public final MessageSqlStatement deleteByIdStatement;
    public final MessageSqlStatement clearStatement;
    public final MessageSqlStatement countStatement;
    /**
     * Run with no bound parameters by PendingTransactionTask kind 1, which returns the
     * affected-row count.
     */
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
        // EXISTS yields one row holding 1 or 0, and instr(payloadJson, ?) > 0 is a plain substring
        // test, so a fragment "abc" matches a payload containing "xabcx"; the 2 is the number of
        // bind arguments.
        RoomSQLiteQuery sqliteQueryAcquire = RoomSQLiteQuery.acquire("\n        SELECT EXISTS(SELECT 1 FROM pending_actions\n        WHERE ownerUserId = ?\n          AND actionType IN ('StartBreak','EndBreak','StartPause','EndPause','StartIdle','EndIdle')\n          AND instr(payloadJson, ?) > 0)\n    ", 2);
        sqliteQueryAcquire.bindString(1, ownerUserId);
        sqliteQueryAcquire.bindString(2, payloadFragment);
        // False means no transaction for this read; PendingActionQueryTask kind 0 turns the single
        // column into a Boolean and releases the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new PendingActionQueryTask(this, sqliteQueryAcquire, 0), (Continuation) continuation);
    }

    public final Object insertAction(PendingActionEntity pendingActionEntity, Continuation<? super Long> continuation) {
        // InsertActionTask kind 0 also opens and ends its own transaction around the insert.
        return CoroutinesRoom.execute(this.database, true, new InsertActionTask(this, pendingActionEntity, 0), (Continuation) continuation);
    }

    @Override
    public final Flow<Integer> observePendingCount() {
        return PendingActionFlows.count(this);
    }

    @Override
    public final Flow<List<PendingActionEntity>> observePendingActions() {
        return PendingActionFlows.all(this);
    }

    /**
     * deleteById, resetForRetry and deleteFailedBefore differ only in the kind given to
     * DeleteActionTask, which picks clearStatement, countStatement or markDoneStatement in turn
     * and binds the long to parameter 1.
     */
    @Override
    public final Object deleteById(long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteActionTask(this, id, 0), (Continuation) continuation);
    }

    @Override
    public final Object resetForRetry(long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteActionTask(this, id, 1), (Continuation) continuation);
    }

    @Override
    public final Object deleteFailedBefore(long before, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new DeleteActionTask(this, before, 2), (Continuation) continuation);
    }

    @Override
    public final Object rewritePayloadShiftIds(String oldText, String newText, String ownerId, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new PayloadRewriteTask(this, oldText, newText, ownerId), continuation);
    }
}
