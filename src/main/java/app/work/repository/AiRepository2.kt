package app.work.repository

import com.talvitor.work.data.models.AiDailySummaryResponse
import com.talvitor.work.data.models.AiIdleVerifyResponse
import com.talvitor.work.data.models.AiPhotoSearchResponse
import com.talvitor.work.data.models.TriageTicketResponse
import com.talvitor.work.data.models.SmartReplyRequest
import com.talvitor.work.data.models.SmartReplyResponse
import com.talvitor.work.data.remote.api.AiApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The curator's AI helpers over [AiApi] (DI case 39); the view models know it also as AiRepository. */
class AiRepository2(val api: AiApi, val json: Json) {
    // The steps of the day's summary kept by date (their frames: ResumeLocalStore*).
    @JvmName("load")
    suspend fun load(date: String?): Result<AiDailySummaryResponse> = apiResult { api.getDailySummary(date.orEmpty(), null) }

    @JvmName("read")
    suspend fun read(date: String?, refresh: Boolean): Result<AiDailySummaryResponse> = apiResult { dailySummary(this, date.orEmpty(), refresh) }

    @JvmName("save")
    suspend fun save(date: String?, query: String?): Result<AiPhotoSearchResponse> = apiResult { SearchPhotosCall(this, query.orEmpty())() }

    @JvmName("write")
    suspend fun write(ticketId: String?): Result<JsonObject> = apiResult { TriageTicketCall(this, ticketId.orEmpty())() }

    val aiApi: AiApi get() = api


    suspend fun searchPhotos(query: String): Result<AiPhotoSearchResponse> = apiResult { SearchPhotosCall(this, query)() }

    /** Reply suggestions for one incoming message (the smart-reply bar). */
    suspend fun generate(request: SmartReplyRequest): Result<SmartReplyResponse> =
        apiResult { SuggestRepliesCall(this, request)() }.mapCatching { json.decodeFromJsonElement(SmartReplyResponse.serializer(), it) }

    /** The triage of one ticket (the triage badges' fetch). */
    suspend fun getTriage(ticketId: String): Result<TriageTicketResponse> =
        write(ticketId).mapCatching { json.decodeFromJsonElement(TriageTicketResponse.serializer(), it) }

    /** The AI's verdict on one idle period (the idle check's step). */
    suspend fun verifyIdle(idleId: String): Result<AiIdleVerifyResponse> =
        apiResult { api.verifyIdle(idleId) }.mapCatching { json.decodeFromJsonElement(AiIdleVerifyResponse.serializer(), it) }

    /** The stock forecast of one product (the stock forecast card's refresh). */
    suspend fun getStockForecast(productId: String) = apiResult { api.getStockForecast(productId) }

    /** The text of a voice recording (the voice capture's step VoiceTranscribeJob). */
    suspend fun transcribeVoice(
        audio: ByteArray, fileName: String, mimeType: String, language: String, prompt: String,
    ): Result<com.talvitor.work.data.models.VoiceTranscriptionResponse> = apiResult {
        val text = "text/plain".toMediaType()
        api.transcribe(
            MultipartBody.Part.createFormData("file", fileName, audio.toRequestBody(mimeType.toMediaType())),
            language.toRequestBody(text),
            prompt.toRequestBody(text),
        )
    }
}

/** The name the curator's view models use for [AiRepository2]. */
typealias AiRepository = AiRepository2
