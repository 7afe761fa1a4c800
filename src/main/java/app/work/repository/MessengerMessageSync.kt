package app.work.repository

import com.talvitor.work.data.local.database.entities.MessengerMessageEntity
import kotlinx.coroutines.sync.withLock

/**
 * Под блокировкой проверяет, что аккаунт не сменился, и сохраняет [entity],
 * если сообщения с [messageId] ещё нет.
 */
class MessengerMessageSync(
    private val owner: ChatRequestsRepository,
    private val accountId: String,
    private val expectedAccount: String,
    private val messageId: String,
    private val entity: MessengerMessageEntity
) {
    suspend operator fun invoke() {
        // Awaited before taking writeMutex, so this wait never holds the lock.
        owner.awaitReady()
        owner.writeMutex.withLock {
            check(owner.isAccountUnchanged(accountId, expectedAccount)) { "Аккаунт изменился" }
            // Уже сохранённое сообщение должно принадлежать тому же аккаунту.
            val existing = owner.chatDao.findMessage(messageId)
            // Only a new messageId is inserted; for a duplicate, the stored row stays and its
            // sender is checked.
            if (existing == null) owner.chatDao.insertMessage(entity)
            else check(existing.senderId == expectedAccount) { "Аккаунт изменился" }
        }
    }
}
