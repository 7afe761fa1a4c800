package com.talvitor.work.data.remote.api

import com.talvitor.work.data.models.AiDailySummaryResponse
import com.talvitor.work.data.models.AiPhotoSearchRequest
import com.talvitor.work.data.models.AiPhotoSearchResponse
import com.talvitor.work.data.models.SmartReplyRequest
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The curator's AI helpers (DI case 40): the summary of the day and photo search. */
interface AiApi {
    /** force asks for a fresh summary instead of the one made within the hour. */
    @GET("ai/summary")
    suspend fun getDailySummary(@Query("force") force: Boolean): Response<AiDailySummaryResponse>


    // The calls below are those of the call pieces (app/work/repository).
    /** refresh null takes the summary made within the hour. */
    @GET("ai/summary")
    suspend fun getDailySummary(@Query("date") date: String, @Query("force") refresh: Boolean?): Response<AiDailySummaryResponse>

    @POST("ai/photo-search")
    suspend fun searchPhotos(@Body body: AiPhotoSearchRequest): Response<AiPhotoSearchResponse>

    @POST("ai/smart-replies")
    suspend fun suggestReplies(@Body body: SmartReplyRequest): Response<JsonObject>

    @POST("ai/tickets/{ticketId}/triage")
    suspend fun triageTicket(@Path("ticketId") ticketId: String): Response<JsonObject>

    @POST("ai/idle/verify")
    suspend fun verifyIdle(@Query("device_id") deviceId: String?): Response<JsonObject>

    /** Recognises the speech in an audio file ([language] e.g. "ru"; [prompt] hints the words to expect). */
    @retrofit2.http.Multipart
    @POST("ai/transcribe")
    suspend fun transcribe(
        @retrofit2.http.Part file: okhttp3.MultipartBody.Part,
        @retrofit2.http.Part("language") language: okhttp3.RequestBody,
        @retrofit2.http.Part("prompt") prompt: okhttp3.RequestBody,
    ): Response<com.talvitor.work.data.models.VoiceTranscriptionResponse>

    /** The stock forecast of one product's materials. */
    @GET("ai/stock-forecast")
    suspend fun getStockForecast(@Query("product_id") productId: String): Response<List<com.talvitor.work.data.models.StockForecastItem>>
}
