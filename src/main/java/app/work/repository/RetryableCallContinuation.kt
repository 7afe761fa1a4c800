/*
 * Runs one pause call between two session checks and sorts its HTTP outcome into success, a thrown
 * IOException or a returned failure.
 */
package app.work.repository

import app.remote.dto.PauseResponse
import retrofit2.Response
import java.io.IOException

class RetryableCallContinuation(
    private val call: suspend (Long, String) -> Response<PauseResponse>,
    private val itemId: Long,
    private val code: String?,
    private val sessionKey: String,
    private val validator: PauseRepository,
    private val deadline: Long,
) {
    suspend operator fun invoke(): Result<PauseResponse> {
        // The same check runs before and after the call, so a session that changed while the
        // request was in flight also ends in IllegalStateException.
        if (!PauseRepository.isSessionCurrent(sessionKey, code, validator, deadline)) {
            throw IllegalStateException("Check failed.")
        }
        val resp = call(itemId, requireNotNull(code))
        if (!PauseRepository.isSessionCurrent(sessionKey, code, validator, deadline)) {
            throw IllegalStateException("Check failed.")
        }
        val body = resp.body()
        if (resp.raw().isSuccessful && body != null) return Result.success(body)
        // Codes 401, 408 and 429 and any code of 500 or above are thrown as IOException. Other
        // unsuccessful codes, or a success with an empty body, return Result.failure.
        if (resp.raw().code == 401 || resp.raw().code == 408 || resp.raw().code == 429 || resp.raw().code >= 500) {
            throw IOException("Сервер временно не подтвердил действие")
        }
        return Result.failure(Exception("Не удалось выполнить действие. Обновите смену и повторите попытку."))
    }
}
