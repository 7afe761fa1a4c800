package data

import com.talvitor.work.data.models.Batch
import app.work.repository.BatchApi2

/**
 * One production batch being worked on: [loadBatch] fetches it (its resume frame:
 * app.screens2.BatchLoadContinuation) and keeps it as [batch]; [saveBatch] sends the kept batch's
 * status back (app.screens2.BatchSaveContinuation).
 */
class BatchRepository(private val batches: BatchApi2) {
    var batch: Batch? = null
        private set

    /** A null [batchId] reloads the batch already kept. */
    @JvmName("loadBatch")
    suspend fun loadBatch(batchId: String?): Result<Batch> {
        val id = batchId ?: batch?.id?.toString() ?: return Result.failure(IllegalStateException("Партия не выбрана"))
        return batches.getBatch(id).onSuccess { batch = it }
    }

    companion object {
        @JvmStatic
        @JvmName("saveBatch")
        suspend fun saveBatch(repository: BatchRepository): Result<Batch> {
            val current = repository.batch ?: return Result.failure(IllegalStateException("Партия не загружена"))
            return repository.batches.updateStatus(current.id.toString(), current.status, null).onSuccess { repository.batch = it }
        }
    }
}
