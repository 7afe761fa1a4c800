package app.shift.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import com.talvitor.work.data.local.database.entities.PendingActionEntity;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * The observed pending_actions queries of PendingActionDao. Each flow re-runs its query whenever
 * pending_actions changes; PendingActionQueryTask kinds 2 and 3 release the query in finalize().
 */
public final class PendingActionFlows {
    private PendingActionFlows() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow<Integer> count(PendingActionDao dao) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM pending_actions", 0);
        return (Flow) CoroutinesRoom.createFlow(dao.database, false, new String[]{"pending_actions"}, new PendingActionQueryTask(dao, query, 2));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Flow<List<PendingActionEntity>> all(PendingActionDao dao) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pending_actions ORDER BY createdAt ASC", 0);
        return (Flow) CoroutinesRoom.createFlow(dao.database, false, new String[]{"pending_actions"}, new PendingActionQueryTask(dao, query, 3));
    }
}
