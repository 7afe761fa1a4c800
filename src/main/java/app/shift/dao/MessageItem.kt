package app.shift.dao

import com.talvitor.work.data.local.database.entities.MessengerMessageEntity

/**
 * The queries on messenger_messages that MessengerMessageDaoImpl implements and the messenger
 * repository's local store (ChatRequestsRepository.chatDao) calls.
 */
interface MessageItem {
    /** The message whose local id or server id is [id]; a synced row wins over an unsynced one. */
    suspend fun findMessage(id: String): MessengerMessageEntity?

    /** Stores [message] in one transaction. */
    suspend fun insertMessage(message: MessengerMessageEntity)

    /** The messages still 'sending' or 'failed'. */
    suspend fun getUnsentMessages(): List<MessengerMessageEntity>
}
