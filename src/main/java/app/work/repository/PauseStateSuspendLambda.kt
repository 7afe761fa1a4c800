package app.work.repository

import app.remote.dto.StartIdleRequest
import app.remote.dto.StartPauseRequest

/** Starts an idle period (kind 0) or a pause (any other kind) through the pause API. */
class PauseStateSuspendLambda(
    private val repository: PauseRepository,
    private val chatId: String,
    private val kind: Int,
) : suspend (Long, String) -> Any? {
    /**
     * Returns whatever the chosen API call returns, with no error handling here. Kind 0 starts
     * idle, and every other kind, including negatives, starts a pause.
     */
    override suspend fun invoke(userId: Long, token: String): Any? {
        val formattedId = repository.formatId(userId)
        // The token is sent under the HTTP Bearer scheme.
        val bearer = "Bearer $token"
        return when (kind) {
            0 -> repository.api.startIdle(StartIdleRequest(chatId, formattedId), bearer)
            else -> repository.api.startPause(StartPauseRequest(chatId, formattedId), bearer)
        }
    }
}
