package adapter

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.talvitor.work.data.local.database.entities.PendingActionEntity

/**
 * Insert adapter chosen by kind. Kind 1 writes a pending_actions row, replacing a row with the
 * same id.
 */
class BreakEventAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<PendingActionEntity>(database) {
    override fun createQuery(): String = when (kind) {
        1 -> "INSERT OR REPLACE INTO `pending_actions` (`id`,`actionType`,`payloadJson`,`createdAt`,`ownerUserId`,`retries`,`lastError`,`lastAttemptAt`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        else -> error("No insert statement for kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: PendingActionEntity) {
        bindPendingAction(statement, entity)
    }
}
