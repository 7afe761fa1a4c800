package app.work.repository

import com.talvitor.work.data.remote.api.ToolKitApi
import com.talvitor.work.data.remote.dto.tool_kit.BatchBulkRequest
import com.talvitor.work.data.remote.dto.tool_kit.KitDispatchRequest
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitCreateRequest
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemCreateRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** Tool kits and kit batches (DI case 78). */
class ToolKitRepository(val api: ToolKitApi) {
    /** The tool picker's catalog; null filters are left out. */
    suspend fun getTools(query: String?, type: String?, category: String?) = apiResult { api.getToolsCatalog(query, type, category) }

    // Steps of the tool kits' screens (their frames: KResumeState … NResumeState).
    @JvmName("\$kitsCatalog")
    suspend fun kitsCatalog(kitId: String?) = if (kitId == null) listKits().map { it as Any } else getKit(kitId).map { it as Any }

    @JvmName("\$sessionJson")
    suspend fun sessionJson(batchId: String?) = getBatch(batchId.orEmpty())

    @JvmName("\$suggest")
    suspend fun suggest(kitId: String?, request: ToolKitItemCreateRequest?) = addItem(kitId.orEmpty(), requireNotNull(request))

    @JvmName("\$toolsCatalog")
    suspend fun toolsCatalog(batchId: String?, action: String?, kitIds: List<String>?) =
        apiResult { api.bulkAction(batchId.orEmpty(), action.orEmpty(), BatchBulkRequest(kitIds.orEmpty())) }

    suspend fun listKits() = apiResult { api.listKits() }

    suspend fun createKit(body: ToolKitCreateRequest) = apiResult { api.createKit(body) }

    suspend fun getKit(kitId: String) = apiResult { api.getKit(kitId) }

    suspend fun addItem(kitId: String, request: ToolKitItemCreateRequest) = apiResult { api.addItem(kitId, request) }

    suspend fun loadSiteObjects() = apiResult { api.getSiteObjects() }

    suspend fun loadDrivers() = apiResult { api.getDrivers() }

    suspend fun previewDispatch(kitId: String, driverId: String, siteId: String, selectedItemIds: List<String>?, quantities: Map<String, Double>) =
        apiResult { api.previewDispatch(kitId, KitDispatchRequest(siteId, driverId, null, null, null, selectedItemIds, quantities)) }

    suspend fun dispatchTool(kitId: String, toObjectId: String, driverId: String, orderIdempotencyKey: String, note: String?, photoUrl: String?,
        selectedItemIds: List<String>?, quantities: Map<String, Double>) =
        apiResult { api.dispatch(kitId, KitDispatchRequest(toObjectId, driverId, orderIdempotencyKey, note, photoUrl, selectedItemIds, quantities)) }

    suspend fun getBatch(batchId: String) = apiResult { api.getBatch(batchId) }

    suspend fun bulkDispatchBatch(batchId: String, kitIds: List<String>) = apiResult { api.bulkAction(batchId, "dispatch", BatchBulkRequest(kitIds)) }

    suspend fun bulkReceiveBatch(batchId: String, kitIds: List<String>) = apiResult { api.bulkAction(batchId, "receive", BatchBulkRequest(kitIds)) }

    suspend fun bulkReturnBatch(batchId: String, kitIds: List<String>) = apiResult { api.bulkAction(batchId, "return", BatchBulkRequest(kitIds)) }

    suspend fun bulkCancelBatch(batchId: String, kitIds: List<String>) = apiResult { api.bulkAction(batchId, "cancel", BatchBulkRequest(kitIds)) }

    suspend fun uploadBatchPhoto(batchId: String, file: File) = apiResult {
        api.uploadBatchPhoto(batchId, MultipartBody.Part.createFormData("photo", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull())))
    }

    /** Every kit; the list always carries the kits' items. */
    suspend fun getToolKits(withItems: Boolean) = listKits()

    /** Reads the kit again (the detail screen's refresh). */
    suspend fun processToolKit(kitId: String) = getKit(kitId)

    suspend fun patchKit(kitId: String, request: com.talvitor.work.data.remote.dto.tool_kit.ToolKitPatchRequest) = apiResult { api.patchKit(kitId, request) }

    suspend fun deleteItem(kitId: String, itemId: String?) = apiResult { api.deleteItem(kitId, itemId.orEmpty()) }

    suspend fun dispatchKit(kitId: String, request: KitDispatchRequest) = apiResult { api.dispatch(kitId, request) }

    suspend fun previewDispatch(kitId: String, request: KitDispatchRequest) = apiResult { api.previewDispatch(kitId, request) }

    /**
     * Accepts the batch on site: its dispatched kits are received, with the photo; [acceptedItems]
     * (item ids) narrows it to the kits that hold them.
     */
    suspend fun batchAccept(batchId: String, photoUrl: String?, comment: String?, acceptedItems: List<String>?): Result<com.talvitor.work.data.remote.dto.tool_kit.BatchActionResultDto> {
        val batch = getBatch(batchId).getOrElse { return Result.failure(it) }
        val kitIds = batch.kits.filter { it.status == "dispatched" }
            .filter { kit -> acceptedItems == null || kit.items.any { it.id in acceptedItems } }
            .map { it.id }
        return apiResult { api.bulkAction(batchId, "receive", BatchBulkRequest(kitIds, photoUrl)) }
    }
}
