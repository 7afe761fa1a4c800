/*
 * Queues an offline action: a copy of the given entity with status forced to "pending" is inserted
 * through the worker's action DAO.
 */
package app.sync

import com.talvitor.work.data.local.database.entities.PendingActionEntity
import com.talvitor.work.data.offline.PendingSyncWorker

class MarkPendingCoroutine(
    private val worker: PendingSyncWorker,
    private val entity: PendingActionEntity
) {
    suspend operator fun invoke() {
        val pendingEntity = entity.copy(status = "pending")
        worker.pendingActionDao.insertAction(pendingEntity)
    }
}
