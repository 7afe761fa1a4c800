package com.talvitor.work.data.remote.api

import app.tools.ui2.InventoryDto
import app.tools.ui2.TransferDriverDto
import app.work.repository.ToolTransferReturnOut
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.data.remote.dto.tool_transfer.CreateTransferRequest
import com.talvitor.work.data.remote.dto.tool_transfer.CuratorResolveRejectionBody
import com.talvitor.work.data.remote.dto.tool_transfer.ReturnAssignDriverBody
import com.talvitor.work.data.remote.dto.tool_transfer.ReturnDeliverBody
import com.talvitor.work.data.remote.dto.tool_transfer.ReturnPickupBody
import com.talvitor.work.data.remote.dto.tool_transfer.ReturnRejectBody
import com.talvitor.work.data.remote.dto.tool_transfer.ReturnRequestBody
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Tool transfers between holders: warehouse tools sent to a site object (for a batch, by a
 * driver), taken by the driver, accepted or rejected by the receiver, and their returns.
 * Paths: stubs/API-tools.md.
 */
interface ToolTransferApi {
    /** The receiver takes a dispatched transfer. */
    @POST("tools/transfers/{transferId}/take")
    suspend fun takeTransfer(@Path("transferId") transferId: String): Response<ToolTransferDto>

    @GET("tools/warehouse/inventory")
    suspend fun getInventory(@Query("category") category: String?): Response<List<InventoryDto>>

    @GET("tools/site-objects")
    suspend fun getSiteObjects(): Response<List<SiteObjectDto>>

    @GET("tools/drivers")
    suspend fun getDrivers(): Response<List<TransferDriverDto>>

    @POST("tools/transfers")
    suspend fun createTransfer(@Body request: CreateTransferRequest): Response<ToolTransferDto>

    /** Transfers addressed to the signed-in user (or carried by him, for a driver). */
    @GET("tools/transfers/incoming")
    suspend fun getIncoming(@Query("status") status: String?): Response<List<ToolTransferDto>>

    /** Transfers the signed-in user sent. */
    @GET("tools/transfers/outgoing")
    suspend fun getOutgoing(@Query("status") status: String?): Response<List<ToolTransferDto>>

    @GET("tools/transfers/{transferId}")
    suspend fun getTransfer(@Path("transferId") transferId: String): Response<ToolTransferDto>

    /** body holds comment, photo_url and quantity when the receiver gave them. */
    @POST("tools/transfers/{transferId}/accept")
    suspend fun acceptTransfer(@Path("transferId") transferId: String, @Body body: Map<String, String>): Response<ToolTransferDto>

    @POST("tools/transfers/{transferId}/reject")
    suspend fun rejectTransfer(@Path("transferId") transferId: String, @Body body: ReturnRejectBody): Response<ToolTransferDto>

    /** The holder asks to send the transfer's tools back. */
    @POST("tools/transfers/{transferId}/return-request")
    suspend fun returnRequest(@Path("transferId") transferId: String, @Body body: ReturnRequestBody): Response<ToolTransferDto>

    /** The driver picks a requested return up at the site, with a photo. */
    @POST("tools/transfers/{transferId}/return-pickup")
    suspend fun returnPickup(@Path("transferId") transferId: String, @Body body: ReturnPickupBody): Response<ToolTransferDto>

    /** The driver hands the return over at the warehouse, with a photo. */
    @POST("tools/transfers/{transferId}/return-deliver")
    suspend fun returnDeliver(@Path("transferId") transferId: String, @Body body: ReturnPickupBody): Response<ToolTransferDto>

    /** body holds comment, photo_url and quantity when the receiver gave them. */
    @POST("tools/transfers/{transferId}/return-accept")
    suspend fun acceptReturn(@Path("transferId") transferId: String, @Body body: Map<String, String>): Response<ToolTransferDto>

    @POST("tools/transfers/{transferId}/return-reject")
    suspend fun returnReject(@Path("transferId") transferId: String, @Body body: ReturnRejectBody): Response<ToolTransferDto>

    /** Every transfer with a return under way or done (the curator's view). */
    @GET("tools/returns")
    suspend fun getReturns(@Query("status") status: String?): Response<List<ToolTransferDto>>

    // The calls below are those of the call pieces (app/work/repository).
    @POST("tools/transfers/{transferId}/resolve-rejection")
    suspend fun curatorResolveRejection(@Path("transferId") id: String, @Body request: CuratorResolveRejectionBody): Response<ToolTransferDto>

    /** body holds photo_url when the driver took one. */
    @POST("tools/transfers/{transferId}/deliver")
    suspend fun deliverTransfer(@Path("transferId") id: String, @Body body: Map<String, String>): Response<ToolTransferDto>

    @GET("tools/transfers/by-object/{objectId}")
    suspend fun listByObject(@Path("objectId") objectId: String): Response<List<ToolTransferDto>>

    @GET("tools/transfers/returns/drivers")
    suspend fun listDriversForReturn(): Response<List<TransferDriverDto>>

    @GET("tools/transfers/incoming/by-tool/{toolId}")
    suspend fun listIncoming(@Path("toolId") toolId: String): Response<List<ToolTransferDto>>

    @GET("tools/transfers/outgoing/by-warehouse")
    suspend fun listOutgoing(@Query("warehouse_id") warehouseId: String?): Response<List<ToolTransferDto>>

    @POST("tools/transfers/{transferId}/return-assign-driver")
    suspend fun returnAssignDriver(@Path("transferId") transferId: String, @Body body: ReturnAssignDriverBody): ToolTransferReturnOut

    @POST("tools/transfers/{transferId}/return-deliver")
    suspend fun returnDeliver(@Path("transferId") transferId: String, @Body body: ReturnDeliverBody): Response<ToolTransferDto>
}
