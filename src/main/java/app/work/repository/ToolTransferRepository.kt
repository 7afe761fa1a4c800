package app.work.repository

import com.talvitor.work.data.remote.api.ToolTransferApi
import com.talvitor.work.data.remote.dto.tool_transfer.CreateTransferRequest
import com.talvitor.work.data.remote.dto.tool_transfer.ReturnPickupBody
import com.talvitor.work.data.remote.dto.tool_transfer.ReturnRejectBody
import com.talvitor.work.data.remote.dto.tool_transfer.ReturnRequestBody
import com.talvitor.work.data.remote.dto.tool_transfer.TransferItemIn
import kotlinx.serialization.json.Json

/**
 * Tool transfers between holders. api is public so the call classes of this package can reach it.
 */
class ToolTransferRepository(
    val api: ToolTransferApi,
    val json: Json,
) {
    // Steps of the transfers' screens (their frames: ArchiveContinuation … ResumeReport*).
    @JvmName("archive")
    suspend fun archive(transferId: String?, resolution: String?, comment: String?) =
        RequestExecutor.execute { curatorResolveRejection(this, transferId.orEmpty(), resolution.orEmpty(), comment.orEmpty()) }

    @JvmName("delete")
    suspend fun delete(transferId: String?, reason: String?) = reject(transferId.orEmpty(), reason.orEmpty())

    @JvmName("load")
    suspend fun load(objectId: String?) = RequestExecutor.execute { ListByObjectCall(this, objectId.orEmpty())() }

    @JvmName("fetchReportStatus")
    suspend fun fetchReportStatus(toolId: String?) = RequestExecutor.execute { ListIncomingCall(this, toolId.orEmpty())() }

    @JvmName("sendReport")
    suspend fun sendReport(transferId: String?, driverId: String?, comment: String?) =
        runCatching { ReturnAssignDriverAction(this, transferId.orEmpty(), driverId.orEmpty(), comment)() }

    @JvmName("uploadReport")
    suspend fun uploadReport(transferId: String?, photoUrl: String?) = RequestExecutor.execute { deliverTransfer(this, transferId.orEmpty(), photoUrl) }

    val toolTransferApi: ToolTransferApi get() = api

    /** The receiver takes a dispatched transfer. */
    suspend fun takeTransfer(transferId: String) = RequestExecutor.execute { ToolTransferTake(this, transferId).take() }

    suspend fun loadInventory(category: String?) = RequestExecutor.execute { api.getInventory(category) }

    suspend fun loadSiteObjects() = RequestExecutor.execute { api.getSiteObjects() }

    suspend fun loadDrivers() = RequestExecutor.execute { api.getDrivers() }

    /** The drivers for the driver picker. */
    suspend fun fetchDrivers() = loadDrivers()

    suspend fun createTransfer(toSiteObjectId: String?, batchId: String?, driverId: String?, comment: String?, items: List<TransferItemIn>) =
        RequestExecutor.execute { api.createTransfer(CreateTransferRequest(toSiteObjectId, batchId, driverId, comment, items)) }

    suspend fun loadIncoming(status: String?) = RequestExecutor.execute { api.getIncoming(status) }

    suspend fun loadOutgoing(status: String?) = RequestExecutor.execute { api.getOutgoing(status) }

    suspend fun getTransfer(transferId: String) = RequestExecutor.execute { TransferCall(this, transferId)() }

    suspend fun accept(transferId: String, comment: String? = null, photoUrl: String? = null, count: Int? = null) =
        RequestExecutor.execute { api.acceptTransfer(transferId, acceptBody(comment, photoUrl, count)) }

    suspend fun reject(transferId: String, reason: String) = RequestExecutor.execute { api.rejectTransfer(transferId, ReturnRejectBody(reason)) }

    suspend fun requestReturn(transferId: String, reason: String?, photoUrl: String?) =
        RequestExecutor.execute { api.returnRequest(transferId, ReturnRequestBody(reason, photoUrl)) }

    suspend fun returnPickup(transferId: String, photoUrl: String, comment: String?) =
        RequestExecutor.execute { api.returnPickup(transferId, ReturnPickupBody(photoUrl, comment)) }

    suspend fun returnDeliver(transferId: String, photoUrl: String, comment: String?) =
        RequestExecutor.execute { api.returnDeliver(transferId, ReturnPickupBody(photoUrl, comment)) }

    suspend fun acceptReturn(transferId: String, comment: String? = null, photoUrl: String? = null, count: Int? = null) =
        RequestExecutor.execute { api.acceptReturn(transferId, acceptBody(comment, photoUrl, count)) }

    /** An acceptance's body: the comment, the photo and the quantity the receiver gave, each left out when null. */
    private fun acceptBody(comment: String?, photoUrl: String?, count: Int?) =
        listOfNotNull(comment?.let { "comment" to it }, photoUrl?.let { "photo_url" to it }, count?.let { "quantity" to it.toString() }).toMap()

    suspend fun rejectReturn(transferId: String, reason: String) = RequestExecutor.execute { ReturnRejectCall(this, transferId, reason)() }

    suspend fun fetchReturns(status: String? = null) = RequestExecutor.execute { api.getReturns(status) }

    /** The transfers the signed-in user sent (the hub's outgoing tab). */
    suspend fun loadTransfers(status: String?) = loadOutgoing(status)

    /**
     * One step on a transfer, named as its path names it: "take", "accept", "reject",
     * "return-accept", "return-reject" ("_" stands for "-"); an accept takes [reason] as its comment, a reject as its reason.
     */
    suspend fun transfer(transferId: String, destination: String, reason: String? = null): Result<com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto> =
        when (destination.replace('_', '-')) {
            "take" -> takeTransfer(transferId)
            "accept" -> accept(transferId, reason)
            "reject" -> reject(transferId, reason.orEmpty())
            "return-accept" -> acceptReturn(transferId)
            "return-reject" -> rejectReturn(transferId, reason.orEmpty())
            else -> Result.failure(IllegalArgumentException("Неизвестное действие: $destination"))
        }

    /**
     * Hands the transfer on between two holders: [fromLocation] is the step the sender side took
     * ("take"), [toLocation] the receiver's ("accept"); either may be blank.
     */
    suspend fun submitTransfer(transferId: String, fromLocation: String, toLocation: String): Result<com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto> {
        if (fromLocation.isNotBlank()) transfer(transferId, fromLocation).onFailure { return Result.failure(it) }
        return if (toLocation.isNotBlank()) transfer(transferId, toLocation) else getTransfer(transferId)
    }

    /** Accepts a delivered return; [count] and [comment] are what the receiver counted and noted. */
    suspend fun submit(count: Int?, transferId: String, comment: String?) = acceptReturn(transferId, comment, count = count)

    /** The curator settles a return: "accept" takes it back, any other status ("lost") rejects it with [comment]. */
    suspend fun updateReturn(returnId: String, status: String, comment: String) =
        if (status == "accept") acceptReturn(returnId) else rejectReturn(returnId, comment.ifBlank { status })

    /** The driver takes the transfer on board (his entry on it); the photo is not sent. */
    suspend fun addEntry(transferId: String, photoUrl: String?) = takeTransfer(transferId)

    /** The transfer is confirmed where it arrived. */
    suspend fun confirmTransfer(transferId: String, photoUrl: String?) = accept(transferId)
}
