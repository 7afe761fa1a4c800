package com.talvitor.work.data.remote.api

import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.data.remote.dto.tool_kit.BatchActionResultDto
import com.talvitor.work.data.remote.dto.tool_kit.BatchBulkRequest
import com.talvitor.work.data.remote.dto.tool_kit.BatchViewDto
import com.talvitor.work.data.remote.dto.tool_kit.KitDispatchPreviewDto
import com.talvitor.work.data.remote.dto.tool_kit.KitDispatchRequest
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitCreateRequest
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemCreateRequest
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemDto
import app.tools.ui2.TransferDriverDto
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** Tool kits: list, create, items, dispatch to a site object, and kit batches with photos. Paths: stubs/API-tools.md. */
interface ToolKitApi {
    /** The warehouse's catalog for the tool picker: what is available, narrowed by text, kind ("tool", "consumable") and category. */
    @GET("tools/warehouse/inventory")
    suspend fun getToolsCatalog(
        @retrofit2.http.Query("q") query: String?,
        @retrofit2.http.Query("type") type: String?,
        @retrofit2.http.Query("category") category: String?,
    ): Response<List<com.talvitor.work.data.remote.dto.tool_kit.ToolCatalogItem>>

    @GET("tool-kits")
    suspend fun listKits(): Response<List<ToolKitDto>>

    @POST("tool-kits")
    suspend fun createKit(@Body body: ToolKitCreateRequest): Response<ToolKitDto>

    @GET("tool-kits/{kitId}")
    suspend fun getKit(@Path("kitId") kitId: String): Response<ToolKitDto>

    @POST("tool-kits/{kitId}/items")
    suspend fun addItem(@Path("kitId") kitId: String, @Body body: ToolKitItemCreateRequest): Response<ToolKitItemDto>

    @retrofit2.http.PATCH("tool-kits/{kitId}")
    suspend fun patchKit(@Path("kitId") kitId: String, @Body body: com.talvitor.work.data.remote.dto.tool_kit.ToolKitPatchRequest): Response<ToolKitDto>

    @retrofit2.http.DELETE("tool-kits/{kitId}/items/{itemId}")
    suspend fun deleteItem(@Path("kitId") kitId: String, @Path("itemId") itemId: String): Response<ToolKitDto>

    @POST("tool-kits/{kitId}/dispatch/preview")
    suspend fun previewDispatch(@Path("kitId") kitId: String, @Body body: KitDispatchRequest): Response<KitDispatchPreviewDto>

    /** Sends the kit; the answer is the new kit batch. */
    @POST("tool-kits/{kitId}/dispatch")
    suspend fun dispatch(@Path("kitId") kitId: String, @Body body: KitDispatchRequest): Response<BatchViewDto>

    @GET("tool-kits/batch/{batchId}")
    suspend fun getBatch(@Path("batchId") batchId: String): Response<BatchViewDto>

    /** action: "dispatch", "receive", "return" or "cancel". */
    @POST("tool-kits/batch/{batchId}/{action}")
    suspend fun bulkAction(@Path("batchId") batchId: String, @Path("action") action: String, @Body body: BatchBulkRequest): Response<BatchActionResultDto>

    @Multipart
    @POST("tool-kits/batch/{batchId}/photos")
    suspend fun uploadBatchPhoto(@Path("batchId") batchId: String, @Part photo: MultipartBody.Part): Response<BatchViewDto>

    @GET("tools/site-objects")
    suspend fun getSiteObjects(): Response<List<SiteObjectDto>>

    @GET("tools/drivers")
    suspend fun getDrivers(): Response<List<TransferDriverDto>>
}
