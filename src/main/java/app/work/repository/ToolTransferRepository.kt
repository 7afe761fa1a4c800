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
    val toolTransferApi: ToolTransferApi get() = api

    /** The receiver takes a dispatched transfer. */
    suspend fun takeTransfer(transferId: String) = RequestExecutor.execute { ToolTransferTake(this, transferId).take() }

    suspend fun loadInventory(category: String?) = RequestExecutor.execute { api.getInventory(category) }

    suspend fun loadSiteObjects() = RequestExecutor.execute { api.getSiteObjects() }

    suspend fun loadDrivers() = RequestExecutor.execute { api.getDrivers() }

    suspend fun createTransfer(toSiteObjectId: String?, batchId: String?, driverId: String?, comment: String?, items: List<TransferItemIn>) =
        RequestExecutor.execute { api.createTransfer(CreateTransferRequest(toSiteObjectId, batchId, driverId, comment, items)) }

    suspend fun loadIncoming(status: String?) = RequestExecutor.execute { api.getIncoming(status) }

    suspend fun loadOutgoing(status: String?) = RequestExecutor.execute { api.getOutgoing(status) }

    suspend fun getTransfer(transferId: String) = RequestExecutor.execute { TransferCall(this, transferId)() }

    suspend fun accept(transferId: String) = RequestExecutor.execute { api.acceptTransfer(transferId) }

    suspend fun reject(transferId: String, reason: String) = RequestExecutor.execute { api.rejectTransfer(transferId, ReturnRejectBody(reason)) }

    suspend fun requestReturn(transferId: String, reason: String?, photoUrl: String?) =
        RequestExecutor.execute { api.returnRequest(transferId, ReturnRequestBody(reason, photoUrl)) }

    suspend fun returnPickup(transferId: String, photoUrl: String, comment: String?) =
        RequestExecutor.execute { api.returnPickup(transferId, ReturnPickupBody(photoUrl, comment)) }

    suspend fun returnDeliver(transferId: String, photoUrl: String, comment: String?) =
        RequestExecutor.execute { api.returnDeliver(transferId, ReturnPickupBody(photoUrl, comment)) }

    suspend fun acceptReturn(transferId: String) = RequestExecutor.execute { api.acceptReturn(transferId) }

    suspend fun rejectReturn(transferId: String, reason: String) = RequestExecutor.execute { ReturnRejectCall(this, transferId, reason)() }

    suspend fun fetchReturns(status: String? = null) = RequestExecutor.execute { api.getReturns(status) }
}
