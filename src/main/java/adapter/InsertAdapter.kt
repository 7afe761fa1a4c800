package adapter

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.talvitor.work.data.local.database.entities.MessengerThreadEntity
import com.talvitor.work.data.local.database.entities.PendingActionEntity

/**
 * Insert adapter chosen by kind. Kind 9 writes a messenger_threads row, replacing one with the same
 * id. Kind 10 inserts a pending_actions row; an id of 0 becomes NULL so SQLite assigns the key.
 */
class InsertAdapter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String = when (kind) {
        9 -> "INSERT OR REPLACE INTO `messenger_threads` (`id`,`type`,`name`,`avatarUrl`,`createdAt`,`updatedAt`,`unreadCount`,`lastMessageId`,`lastMessageText`,`lastMessageType`,`lastMessageSenderName`,`lastMessageCreatedAt`,`participantsJson`,`cachedAt`,`isForum`,`siteObjectId`,`createdBy`,`isMine`,`isPinned`,`isArchived`,`unreadMentions`,`pinnedMessageId`,`pinnedMessageText`,`pinnedMessageSender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        10 -> "INSERT OR ABORT INTO `pending_actions` (`id`,`actionType`,`payloadJson`,`createdAt`,`ownerUserId`,`retries`,`lastError`,`lastAttemptAt`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        else -> error("No insert statement for kind $kind")
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            9 -> bindThread(statement, entity as MessengerThreadEntity)
            else -> bindPendingAction(statement, entity as PendingActionEntity)
        }
    }
}

/** Binds the 24 messenger_threads columns in table order. */
internal fun bindThread(statement: SupportSQLiteStatement, entity: MessengerThreadEntity) {
    val texts = listOf(entity.id, entity.type, entity.name, entity.avatarUrl, entity.createdAt, entity.updatedAt)
    texts.forEachIndexed { i, v -> if (v == null) statement.bindNull(i + 1) else statement.bindString(i + 1, v) }
    statement.bindLong(7, entity.unreadCount.toLong())
    val last = listOf(entity.lastMessageId, entity.lastMessageText, entity.lastMessageType, entity.lastMessageSenderName,
        entity.lastMessageCreatedAt, entity.participantsJson)
    last.forEachIndexed { i, v -> if (v == null) statement.bindNull(i + 8) else statement.bindString(i + 8, v) }
    statement.bindLong(14, entity.cachedAt)
    statement.bindLong(15, if (entity.isForum) 1L else 0L)
    val site = listOf(entity.siteObjectId, entity.createdBy)
    site.forEachIndexed { i, v -> if (v == null) statement.bindNull(i + 16) else statement.bindString(i + 16, v) }
    statement.bindLong(18, if (entity.isMine) 1L else 0L)
    statement.bindLong(19, if (entity.isPinned) 1L else 0L)
    statement.bindLong(20, if (entity.isArchived) 1L else 0L)
    statement.bindLong(21, entity.unreadMentions.toLong())
    val pinned = listOf(entity.pinnedMessageId, entity.pinnedMessageText, entity.pinnedMessageSender)
    pinned.forEachIndexed { i, v -> if (v == null) statement.bindNull(i + 22) else statement.bindString(i + 22, v) }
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
