package com.talvitor.work.data.remote.api

import app.remote.dto.AiDashboardResponse
import com.talvitor.work.data.models.AiPhotoSearchResponse
import com.talvitor.work.data.remote.dto.analytics.AnalyticsAskRequest
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The curator's AI helpers (DI case 40): the photo-quality dashboard, photo search, questions about the data. */
interface AiApi {
    @GET("ai/dashboard")
    suspend fun getDashboard(@Query("period") period: String): Response<AiDashboardResponse>

    @GET("ai/photo-search")
    suspend fun searchPhotos(@Query("q") query: String): Response<AiPhotoSearchResponse>

    @POST("ai/ask")
    suspend fun ask(@Body body: AnalyticsAskRequest): Response<JsonObject>
}
