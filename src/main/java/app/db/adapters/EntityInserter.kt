package app.db.adapters

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.talvitor.work.data.local.database.entities.ChatMessageEntity

/**
 * Insert adapter chosen by kind (the kinds of adapter.InsertAdapter). Kind 7 writes a chat_messages
 * row, replacing one with the same id.
 */
class EntityInserter(database: RoomDatabase, private val kind: Int) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String = when (kind) {
        7 -> "INSERT OR REPLACE INTO `chat_messages` (`id`,`ticketId`,`senderRole`,`senderUserId`,`text`,`voiceUrl`,`voiceDuration`,`messageType`,`isInternal`,`createdAt`,`syncStatus`,`cachedAt`,`ownerUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> error("No insert statement for kind $kind")
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        val message = entity as ChatMessageEntity
        fun str(i: Int, v: String?) = if (v == null) statement.bindNull(i) else statement.bindString(i, v)
        statement.bindString(1, message.id)
        statement.bindString(2, message.ticketId)
        statement.bindString(3, message.senderRole)
        str(4, message.senderUserId)
        statement.bindString(5, message.text)
        str(6, message.voiceUrl)
        message.voiceDuration.let { if (it == null) statement.bindNull(7) else statement.bindDouble(7, it.toDouble()) }
        statement.bindString(8, message.messageType)
        statement.bindLong(9, if (message.isInternal) 1L else 0L)
        statement.bindString(10, message.createdAt)
        statement.bindString(11, message.syncStatus)
        statement.bindLong(12, message.cachedAt)
        str(13, message.ownerUserId)
    }
}
