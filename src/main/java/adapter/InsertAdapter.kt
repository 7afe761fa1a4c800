package adapter

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.talvitor.work.data.local.database.entities.PendingActionEntity

/**
 * Insert adapter chosen by kind. Kind 10 inserts a pending_actions row; an id of 0 becomes NULL so
 * SQLite assigns the key.
 */
class InsertAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<PendingActionEntity>(database) {
    override fun createQuery(): String = when (kind) {
        10 -> "INSERT OR ABORT INTO `pending_actions` (`id`,`actionType`,`payloadJson`,`createdAt`,`ownerUserId`,`retries`,`lastError`,`lastAttemptAt`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        else -> error("No insert statement for kind $kind")
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: PendingActionEntity) {
        bindPendingAction(statement, entity)
    }
}

/** Binds the nine pending_actions columns in table order. */
internal fun bindPendingAction(statement: SupportSQLiteStatement, entity: PendingActionEntity) {
    statement.bindLong(1, entity.id)
    statement.bindString(2, entity.actionType)
    statement.bindString(3, entity.payloadJson)
    statement.bindLong(4, entity.createdAt)
    statement.bindString(5, entity.ownerUserId)
    statement.bindLong(6, entity.retries.toLong())
    val lastError = entity.lastError
    if (lastError == null) statement.bindNull(7) else statement.bindString(7, lastError)
    val lastAttemptAt = entity.lastAttemptAt
    if (lastAttemptAt == null) statement.bindNull(8) else statement.bindLong(8, lastAttemptAt)
    statement.bindString(9, entity.status)
}
