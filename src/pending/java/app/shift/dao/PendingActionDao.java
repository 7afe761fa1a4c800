package app.shift.dao;

import adapter.BreakEventAdapter;
import adapter.InsertAdapter;
import android.os.CancellationSignal;
import app.compose.util.JsonConverterFactory;
import com.talvitor.work.data.local.database.entities.PendingActionEntity;
import persistence.DatabaseHolder;
import persistence.SqliteQuery;

/**
 * Each adapter and statement is built once per DAO with its own number. The task classes choose
 * among these fields by kind.
 */
public final class PendingActionDao implements DeviceInfoProvider {
    public final DatabaseHolder database;
    public final InsertAdapter insertAdapter;
    public final BreakEventAdapter breakEventAdapter;
    public final MessageSqlStatement deleteByIdStatement;
    public final MessageSqlStatement clearStatement;
    public final MessageSqlStatement countStatement;
    public final MessageSqlStatement queryStatement;
    public final MessageSqlStatement markDoneStatement;

    public PendingActionDao(DatabaseHolder databaseHolder) {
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
    public final Object hasBreakOrPauseAction(String ownerUserId, String payloadFragment, t6.e_2 continuation) {
        // The 2 passed to acquire matches the two placeholders. Only the six break, pause and idle
        // types count. instr(...) > 0 means payloadFragment occurs somewhere in payloadJson.
        // EXISTS returns one row holding 0 or 1.
        SqliteQuery sqliteQueryAcquire = SqliteQuery.acquire(2, "\n        SELECT EXISTS(SELECT 1 FROM pending_actions\n        WHERE ownerUserId = ?\n          AND actionType IN ('StartBreak','EndBreak','StartPause','EndPause','StartIdle','EndIdle')\n          AND instr(payloadJson, ?) > 0)\n    ");
        sqliteQueryAcquire.bindString(1, ownerUserId);
        sqliteQueryAcquire.bindString(2, payloadFragment);
        // A fresh CancellationSignal is created per call. PendingActionQueryTask kind 0 turns the
        // EXISTS value into a Boolean.
        return JsonConverterFactory.execute(this.database, new CancellationSignal(), new PendingActionQueryTask(this, sqliteQueryAcquire, 0), continuation);
    }

    public final Object insertAction(PendingActionEntity pendingActionEntity, t6.e_2 continuation) {
        // InsertActionTask kind 1 also opens and ends its own transaction around the insert.
        return JsonConverterFactory.executeInTransaction(this.database, new InsertActionTask(this, pendingActionEntity, 1), continuation);
    }
}
