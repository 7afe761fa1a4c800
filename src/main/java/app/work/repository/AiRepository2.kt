package app.work.repository

import com.talvitor.work.data.remote.api.AiApi
import kotlinx.serialization.json.Json
import com.talvitor.work.data.models.AiDailySummaryResponse
import com.talvitor.work.data.models.AiPhotoSearchResponse

/** The curator's AI helpers over [AiApi] (DI case 39); the view models know it also as AiRepository. */
class AiRepository2(val api: AiApi, val json: Json) {
    val aiApi: AiApi get() = api

    suspend fun fetchAiSummary(force: Boolean): Result<AiDailySummaryResponse> = apiResult { api.getDailySummary(force) }

    suspend fun searchPhotos(query: String): Result<AiPhotoSearchResponse> = apiResult { api.searchPhotos(query) }
}

/** The name the curator's view models use for [AiRepository2]. */
typealias AiRepository = AiRepository2
