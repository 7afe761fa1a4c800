/*
 * Wraps the analytics API so each report call returns a Result instead of throwing. The three
 * report methods pass their arguments into an api call inside runSafely. runSafely yields the body
 * when the response succeeds with a non-null body, and otherwise a failure built by toException.
 * toException tries to take a message from the JSON error body and falls back to a text chosen by
 * HTTP status. Coroutine cancellation is let through unchanged.
 */
package app.work.repository

import android.util.Log
import com.talvitor.work.data.remote.api.AnalyticsApi
import com.talvitor.work.data.remote.dto.analytics.AnalyticsAskRequest
import com.talvitor.work.data.remote.dto.analytics.AnalyticsAskResponse
import com.talvitor.work.data.remote.dto.analytics.AnalyticsFactsDto
import com.talvitor.work.data.remote.dto.analytics.AnalyticsSummaryRequest
import com.talvitor.work.data.remote.dto.analytics.AnalyticsSummaryResponse
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.Response

/**
 * Репозиторий аналитики.
 */
class AnalyticsRepository(
    private val api: AnalyticsApi,
    private val json: Json,
) : InsightsRepository {
    /** [loadReport] under the name its frame (StreamContinuation) calls. */
    @JvmName("loadReport")
    suspend fun loadReportStep(type: String?, date: String?): Result<AnalyticsAskResponse> = loadReport(type.orEmpty(), date.orEmpty())

    override suspend fun loadReport(type: String, date: String): Result<AnalyticsAskResponse> =
        runSafely { api.ask(AnalyticsAskRequest(type, date)) }

    /**
     * A null date or comment is sent as an empty string.
     */
    override suspend fun sendReport(type: String, date: String?, comment: String?): Result<AnalyticsFactsDto> =
        runSafely { api.getFacts(type, date ?: "", comment ?: "") }

    override suspend fun sendReportUpdate(type: String, date: String?, comment: String?): Result<AnalyticsSummaryResponse> =
        runSafely { api.getSummary(AnalyticsSummaryRequest(type)) }

    /**
     * Turns a thrown exception or an unsuccessful response into Result.failure instead of
     * throwing; a cancellation is rethrown.
     */
    @JvmName("runSafely")
    suspend fun <T> runSafely(block: suspend () -> Response<T>): Result<T> {
        return try {
            val response = block()
            val body = response.body()
            // A successful status with no body is still a failure; for example, 204 has no error
            // body, so the text comes from the else branch with the code 204.
            if (response.isSuccessful && body != null) {
                Result.success(body)
            } else {
                Result.failure(response.toException())
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not turned into an ordinary failure
            // result.
            throw e
        } catch (e: Exception) {
            Log.e("AnalyticsRepo", "Запрос анализа не удался", e)
            // Uses the exception's message when there is one, otherwise a fixed no-connection
            // text, and keeps the original as the cause.
            Result.failure(Exception(e.message ?: "Нет связи с сервером", e))
        }
    }

    private fun Response<*>.toException(): Exception {
        // A failure while reading the error body is treated the same as having no body.
        val raw = try {
            errorBody()?.string()
        } catch (e: Exception) {
            null
        }
        val detail =
            raw?.let {
                try {
                    // A body that is valid JSON but not an object gives a null obj, so no message
                    // is found.
                    val obj = json.parseToJsonElement(it) as? JsonObject
                    // "detail" may be a plain string or an object carrying "message" / "code"
                    val message =
                        when (val node = obj?.get("detail")) {
                            is JsonPrimitive -> node.contentOrNull
                            is JsonObject -> node["message"]?.jsonPrimitive?.contentOrNull
                                ?: node["code"]?.jsonPrimitive?.contentOrNull
                            else -> null
                        } ?: (obj?.get("message") as? JsonPrimitive)?.contentOrNull
                    // A blank message counts as missing, so the status-based text is used.
                    message?.takeIf { text -> text.isNotBlank() }
                } catch (e: Exception) {
                    null
                }
            }
        val fallback =
            when (val code = code()) {
                403 -> "Доступ запрещён: анализ открыт куратору и координатору"
                503 -> "Сервис анализа недоступен"
                404 -> "Сервер пока не отдаёт анализ (обновление не выкачено)"
                400 -> "Неверный запрос"
                401 -> "Требуется авторизация"
                in 500..599 -> "Ошибка сервера, попробуйте позже"
                else -> "Ошибка запроса ($code)"
            }
        return Exception(detail ?: fallback)
    }
}
