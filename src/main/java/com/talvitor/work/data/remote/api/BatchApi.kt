package com.talvitor.work.data.remote.api

import com.talvitor.work.data.models.Batch
import com.talvitor.work.data.models.BatchCreateRequest
import com.talvitor.work.data.models.BatchHistoryItem
import com.talvitor.work.data.models.BatchStatusChangeRequest
import com.talvitor.work.data.models.IdleReason
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Production batches: list, create, one batch, its status changes and their history (stubs/API-factory.md). */
interface BatchApi {
    /** A null status lists every batch. */
    @GET("batches")
    suspend fun listBatches(@Query("status") status: String? = null): List<Batch>

    /** The batches of one site object, at most [limit] (the curator's object detail). */
    @GET("batches")
    suspend fun listBatches(@Query("object_id") objectId: String, @Query("limit") limit: Int): retrofit2.Response<List<Batch>>

    @POST("batches")
    suspend fun createBatch(@Body body: BatchCreateRequest): Batch

    @GET("batches/{id}")
    suspend fun getBatch(@Path("id") id: String): Batch

    @PATCH("batches/{id}/status")
    suspend fun changeStatus(@Path("id") id: String, @Body body: BatchStatusChangeRequest): Batch

    @GET("batches/{id}/history")
    suspend fun getHistory(@Path("id") id: String): List<BatchHistoryItem>

    /** The batches coming to the user's sites. */
    @GET("batches/incoming")
    suspend fun getIncomingBatches(): retrofit2.Response<List<com.talvitor.work.data.models.IncomingBatchDto>>

    /** The idle reasons of a kind ("installation" for the installer's shift). */
    @GET("production/idle-reasons")
    suspend fun getIdleReasons(@Query("kind") kind: String?): List<IdleReason>
}
