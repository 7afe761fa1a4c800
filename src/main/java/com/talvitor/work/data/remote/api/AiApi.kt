package com.talvitor.work.data.remote.api

import com.talvitor.work.data.models.AiDailySummaryResponse
import com.talvitor.work.data.models.AiPhotoSearchResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The curator's AI helpers (DI case 40): the summary of the day and photo search. */
interface AiApi {
    /** force asks for a fresh summary instead of the one made within the hour. */
    @GET("ai/summary")
    suspend fun getDailySummary(@Query("force") force: Boolean): Response<AiDailySummaryResponse>

    @GET("ai/photo-search")
    suspend fun searchPhotos(@Query("q") query: String): Response<AiPhotoSearchResponse>
}
