package app.work.repository

import com.talvitor.work.data.models.Batch
import com.talvitor.work.data.models.BatchCreateRequest
import com.talvitor.work.data.models.BatchHistoryItem
import com.talvitor.work.data.models.BatchStatus
import com.talvitor.work.data.models.BatchStatusChangeRequest
import com.talvitor.work.data.models.IdleReason
import com.talvitor.work.data.models.IncomingBatchDto
import com.talvitor.work.data.remote.api.BatchApi
import kotlinx.serialization.json.Json

/** The ViewModels' name for the batch repository (DI case 47). */
typealias BatchRepository = BatchApi2

/** Production batches over [BatchApi]; every call answers a Result, a failed request its exception. */
class BatchApi2(val api: BatchApi, private val json: Json) {
    /** One batch's current status (its frame: ResumeTaskStatusFetch). */
    @JvmName("fetchStatus")
    suspend fun fetchStatus(batchId: String?): Result<Batch> = getBatch(batchId.orEmpty())


    /** A null status loads every batch. */
    suspend fun getBatches(status: BatchStatus?): Result<List<Batch>> = runCatching {
        api.listBatches(status?.let { json.encodeToJsonElement(BatchStatus.serializer(), it).toString().trim('"') })
    }

    suspend fun createBatch(request: BatchCreateRequest): Result<Batch> = runCatching { api.createBatch(request) }

    suspend fun getBatch(batchId: String): Result<Batch> = runCatching { api.getBatch(batchId) }

    suspend fun getHistory(batchId: String): Result<List<BatchHistoryItem>> = runCatching { api.getHistory(batchId) }

    /** The idle reasons of a kind (LoadIdleReasonsContinuation asks for the installer's). */
    suspend fun getIdleReasons(kind: String?): Result<List<IdleReason>> = runCatching { api.getIdleReasons(kind) }

    @JvmName("updateStatus")
    suspend fun updateStatus(batchId: String, status: BatchStatus, comment: String?): Result<Batch> = runCatching {
        api.changeStatus(batchId, BatchStatusChangeRequest(status, comment))
    }

    private val incoming = kotlinx.coroutines.flow.MutableStateFlow<List<IncomingBatchDto>>(emptyList())

    /** The batches on their way to the user's sites, as last loaded. */
    fun observeIncoming(): kotlinx.coroutines.flow.StateFlow<List<IncomingBatchDto>> = incoming

    /** The batches still waiting for the factory (drafts and those in production), read once per collection. */
    fun observePending(): kotlinx.coroutines.flow.Flow<List<Batch>> = kotlinx.coroutines.flow.flow {
        emit(getBatches(null).getOrThrow().filter { it.status == BatchStatus.DRAFT || it.status == BatchStatus.IN_PRODUCTION })
    }

    /** Loads the incoming batches again; a failure leaves the last list and is thrown. */
    suspend fun refreshIncoming() {
        incoming.value = getBatches().getOrThrow()
    }

    /** The batches coming to the user's sites (ready to ship, in route, delivered). */
    suspend fun getBatches(): Result<List<IncomingBatchDto>> = runCatching {
        val r = api.getIncomingBatches()
        if (!r.isSuccessful) throw IllegalStateException("HTTP ${r.code()}: ${r.errorBody()?.string() ?: r.message()}")
        r.body() ?: emptyList()
    }

    /** Unloads a batch in route at the site: it becomes delivered. */
    suspend fun load(batchId: String): Result<Batch> = updateStatus(batchId, BatchStatus.DELIVERED, null)

    /** The incoming card's other name for [load]. */
    suspend fun fetchBatches(batchId: String): Result<Batch> = load(batchId)

    /** Receives a delivered batch at the site: it becomes installed. */
    suspend fun receive(batchId: String): Result<Batch> = updateStatus(batchId, BatchStatus.INSTALLED, null)
}
