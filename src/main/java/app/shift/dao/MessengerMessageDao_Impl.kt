package app.shift.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.talvitor.work.data.local.database.entities.MessengerMessageEntity
import java.util.concurrent.Callable

/**
 * Implementation of MessengerMessageDao on the app database, with the statements of
 * MessengerMessageDaoImpl.
 */
class MessengerMessageDao_Impl(private val __db: RoomDatabase) : MessengerMessageDao {
    private val __insertionAdapterOfMessengerMessageEntity = object : EntityInsertionAdapter<MessengerMessageEntity>(__db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `messenger_messages` (`id`,`threadId`,`senderId`,`senderName`,`senderRole`,`messageType`,`text`,`photoUrl`,`voiceUrl`,`voiceDurationSeconds`,`fileUrl`,`fileName`,`fileSize`,`replyToId`,`replyToSenderName`,`replyToText`,`replyToMessageType`,`isRead`,`forwardedFrom`,`createdAt`,`reactionsJson`,`voiceWaveformJson`,`transcript`,`editedAt`,`topicId`,`mediaGroupId`,`syncStatus`,`localId`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: MessengerMessageEntity) {
            fun str(i: Int, v: String?) = if (v == null) statement.bindNull(i) else statement.bindString(i, v)
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.threadId)
            statement.bindString(3, entity.senderId)
            statement.bindString(4, entity.senderName)
            statement.bindString(5, entity.senderRole)
            statement.bindString(6, entity.messageType)
            str(7, entity.text)
            str(8, entity.photoUrl)
            str(9, entity.voiceUrl)
            entity.voiceDurationSeconds.let { if (it == null) statement.bindNull(10) else statement.bindDouble(10, it.toDouble()) }
            str(11, entity.fileUrl)
            str(12, entity.fileName)
            entity.fileSize.let { if (it == null) statement.bindNull(13) else statement.bindLong(13, it) }
            str(14, entity.replyToId)
            str(15, entity.replyToSenderName)
            str(16, entity.replyToText)
            str(17, entity.replyToMessageType)
            statement.bindLong(18, if (entity.isRead) 1L else 0L)
            str(19, entity.forwardedFrom)
            statement.bindString(20, entity.createdAt)
            str(21, entity.reactionsJson)
            str(22, entity.voiceWaveformJson)
            str(23, entity.transcript)
            str(24, entity.editedAt)
            str(25, entity.topicId)
            str(26, entity.mediaGroupId)
            statement.bindString(27, entity.syncStatus)
            str(28, entity.localId)
            statement.bindLong(29, entity.cachedAt)
        }
    }

    override suspend fun findMessage(id: String): MessengerMessageEntity? {
        // The same id is bound to both placeholders, so either a local id or a server id finds it.
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM messenger_messages WHERE localId = ? OR id = ? ORDER BY CASE WHEN syncStatus = 'synced' THEN 0 ELSE 1 END LIMIT 1", 2)
        _statement.bindString(1, id)
        _statement.bindString(2, id)
        return CoroutinesRoom.execute(__db, false, android.os.CancellationSignal(), Callable { rows(_statement).firstOrNull() })
    }

    override suspend fun insertMessage(message: MessengerMessageEntity) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfMessengerMessageEntity.insert(message)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun getUnsentMessages(): List<MessengerMessageEntity> {
        val _statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM messenger_messages WHERE syncStatus = 'sending' OR syncStatus = 'failed'", 0)
        return CoroutinesRoom.execute(__db, false, android.os.CancellationSignal(), Callable { rows(_statement) })
    }

    /** Maps every row of [statement]; the cursor is closed and the statement released either way. */
    private fun rows(statement: RoomSQLiteQuery): List<MessengerMessageEntity> {
        val c: Cursor = query(__db, statement, false, null)
        try {
            fun col(name: String) = getColumnIndexOrThrow(c, name)
            fun str(name: String): String? = col(name).let { if (c.isNull(it)) null else c.getString(it) }
            val _result = ArrayList<MessengerMessageEntity>(c.count)
            while (c.moveToNext()) {
                _result.add(
                    MessengerMessageEntity(
                        id = c.getString(col("id")),
                        threadId = c.getString(col("threadId")),
                        senderId = c.getString(col("senderId")),
                        senderName = c.getString(col("senderName")),
                        senderRole = c.getString(col("senderRole")),
                        messageType = c.getString(col("messageType")),
                        text = str("text"),
                        photoUrl = str("photoUrl"),
                        voiceUrl = str("voiceUrl"),
                        voiceDurationSeconds = col("voiceDurationSeconds").let { if (c.isNull(it)) null else c.getFloat(it) },
                        fileUrl = str("fileUrl"),
                        fileName = str("fileName"),
                        fileSize = col("fileSize").let { if (c.isNull(it)) null else c.getLong(it) },
                        replyToId = str("replyToId"),
                        replyToSenderName = str("replyToSenderName"),
                        replyToText = str("replyToText"),
                        replyToMessageType = str("replyToMessageType"),
                        isRead = c.getInt(col("isRead")) != 0,
                        forwardedFrom = str("forwardedFrom"),
                        createdAt = c.getString(col("createdAt")),
                        reactionsJson = str("reactionsJson"),
                        voiceWaveformJson = str("voiceWaveformJson"),
                        transcript = str("transcript"),
                        editedAt = str("editedAt"),
                        topicId = str("topicId"),
                        mediaGroupId = str("mediaGroupId"),
                        syncStatus = c.getString(col("syncStatus")),
                        localId = str("localId"),
                        cachedAt = c.getLong(col("cachedAt")),
                    )
                )
            }
            return _result
        } finally {
            c.close()
            statement.release()
        }
    }
}
