/*
 * Runs a RoomSQLiteQuery against the owning PendingActionDao's database and turns the cursor into
 * a result chosen by kind: kinds 0 and 1 give a Boolean from the first column, kind 2 an Integer,
 * and kind 3 and the default a list of PendingActionEntity rows. Once opened, the cursor is closed
 * in a finally. Kinds 0, 1 and the default release the query at the end of call, so those tasks
 * are one-shot; kinds 2 and 3 keep it acquired across calls and release it in finalize, so the
 * same task can run repeatedly.
 */
package app.shift.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.talvitor.work.data.local.database.entities.PendingActionEntity;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PendingActionQueryTask implements Callable<Object> {
    public final int kind;
    public final PendingActionDao owner;
    /**
     * Acquired by the caller and handed over here; which code path releases it depends on kind.
     */
    public final RoomSQLiteQuery query;

    public PendingActionQueryTask(PendingActionDao pendingActionDao, RoomSQLiteQuery sqliteQuery, int kind) {
        this.kind = kind;
        this.owner = pendingActionDao;
        this.query = sqliteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object objValueOf;
        switch (this.kind) {
            case 0:
                // False asks DBUtil not to copy the cursor, and null passes no cancellation
                // signal.
                Cursor cursorQuery = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    // An empty result gives FALSE; otherwise any non-zero first column gives TRUE,
                    // so an EXISTS result of 1 maps to TRUE.
                    objValueOf = cursorQuery.moveToFirst() ? Boolean.valueOf(cursorQuery.getInt(0) != 0) : Boolean.FALSE;
                    return objValueOf;
                } finally {
                    // The cursor is closed before the query is released, and both run even when
                    // reading throws.
                    cursorQuery.close();
                    this.query.release();
                }
            case 1:
                Cursor cursorQuery2 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    // Same reading as kind 0, including releasing the query afterwards.
                    objValueOf = cursorQuery2.moveToFirst() ? Boolean.valueOf(cursorQuery2.getInt(0) != 0) : Boolean.FALSE;
                    return objValueOf;
                } finally {
                    cursorQuery2.close();
                    this.query.release();
                }
            case 2:
                // The query is released in finalize() for this kind
                Cursor cursorQuery3 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    // An empty result gives 0; otherwise the first column of the first row, e.g. a
                    // row holding 5 yields 5.
                    objValueOf = cursorQuery3.moveToFirst() ? Integer.valueOf(cursorQuery3.getInt(0)) : Integer.valueOf(0);
                    return objValueOf;
                } finally {
                    cursorQuery3.close();
                }
            case 3:
                // The query is released in finalize() for this kind
                Cursor cursorQuery4 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    // Each column index is looked up once before the loop and reused per row; a
                    // result lacking any of these nine names throws before a single row is read.
                    int columnIndexOrFail = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "id");
                    int columnIndexOrFail2 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "actionType");
                    int columnIndexOrFail3 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "payloadJson");
                    int columnIndexOrFail4 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "createdAt");
                    int columnIndexOrFail5 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "ownerUserId");
                    int columnIndexOrFail6 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "retries");
                    int columnIndexOrFail7 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "lastError");
                    int columnIndexOrFail8 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "lastAttemptAt");
                    int columnIndexOrFail9 = CursorUtil.getColumnIndexOrThrow(cursorQuery4, "status");
                    // The cursor starts before the first row, so moveToNext visits every row, and
                    // an empty result returns an empty list.
                    ArrayList arrayList2 = new ArrayList(cursorQuery4.getCount());
                    while (cursorQuery4.moveToNext()) {
                        long j2 = cursorQuery4.getLong(columnIndexOrFail);
                        String string = cursorQuery4.getString(columnIndexOrFail2);
                        String string2 = cursorQuery4.getString(columnIndexOrFail3);
                        long j3 = cursorQuery4.getLong(columnIndexOrFail4);
                        String string3 = cursorQuery4.getString(columnIndexOrFail5);
                        int i2 = cursorQuery4.getInt(columnIndexOrFail6);
                        // Only lastError and lastAttemptAt are tested for NULL; a NULL
                        // lastAttemptAt becomes null instead of the 0 getLong would give.
                        String string4 = cursorQuery4.isNull(columnIndexOrFail7) ? null : cursorQuery4.getString(columnIndexOrFail7);
                        // Arguments follow the column order id, actionType, payloadJson,
                        // createdAt, ownerUserId, retries, lastError, lastAttemptAt, status, so
                        // the entity's constructor order must stay in step with this call.
                        arrayList2.add(new PendingActionEntity(j2, string, string2, j3, string3, i2, string4, cursorQuery4.isNull(columnIndexOrFail8) ? null : Long.valueOf(cursorQuery4.getLong(columnIndexOrFail8)), cursorQuery4.getString(columnIndexOrFail9)));
                    }
                    return arrayList2;
                } finally {
                    cursorQuery4.close();
                }
            default:
                // Same row mapping as kind 3, but the query is released right after the read, as
                // in kinds 0 and 1.
                Cursor cursorQuery6 = DBUtil.query(this.owner.database, this.query, false, null);
                try {
                    int columnIndexOrFail19 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "id");
                    int columnIndexOrFail20 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "actionType");
                    int columnIndexOrFail21 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "payloadJson");
                    int columnIndexOrFail22 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "createdAt");
                    int columnIndexOrFail23 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "ownerUserId");
                    int columnIndexOrFail24 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "retries");
                    int columnIndexOrFail25 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "lastError");
                    int columnIndexOrFail26 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "lastAttemptAt");
                    int columnIndexOrFail27 = CursorUtil.getColumnIndexOrThrow(cursorQuery6, "status");
                    ArrayList arrayList4 = new ArrayList(cursorQuery6.getCount());
                    while (cursorQuery6.moveToNext()) {
                        long j6 = cursorQuery6.getLong(columnIndexOrFail19);
                        String string9 = cursorQuery6.getString(columnIndexOrFail20);
                        String string10 = cursorQuery6.getString(columnIndexOrFail21);
                        long j7 = cursorQuery6.getLong(columnIndexOrFail22);
                        String string11 = cursorQuery6.getString(columnIndexOrFail23);
                        int i4 = cursorQuery6.getInt(columnIndexOrFail24);
                        String string12 = cursorQuery6.isNull(columnIndexOrFail25) ? null : cursorQuery6.getString(columnIndexOrFail25);
                        arrayList4.add(new PendingActionEntity(j6, string9, string10, j7, string11, i4, string12, cursorQuery6.isNull(columnIndexOrFail26) ? null : Long.valueOf(cursorQuery6.getLong(columnIndexOrFail26)), cursorQuery6.getString(columnIndexOrFail27)));
                    }
                    return arrayList4;
                } finally {
                    cursorQuery6.close();
                    this.query.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kinds 2 and 3 release the query here instead of in call; Object.finalize does nothing,
        // so skipping super.finalize for those kinds changes nothing.
        switch (this.kind) {
            case 2:
                this.query.release();
                break;
            case 3:
                this.query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
