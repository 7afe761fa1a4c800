/*
 * Calls a primary and then a fallback endpoint with a Bearer header, each under its own timeout,
 * and stops at the first success. A null or blank token returns before any call is made. If both
 * endpoints fail, invoke still returns normally. onComplete runs in finally on every path.
 */
package app.work.repository

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.cancellation.CancellationException

class AuthorizedRequestWithRetry(
    private val token: String?,
    private val primaryEndpoint: suspend (String) -> Unit,
    private val fallbackEndpoint: suspend (String) -> Unit,
    private val timeoutMillis: Long,
    private val cleanup: () -> Unit,
    private val onComplete: suspend () -> Unit
) {
    suspend operator fun invoke() {
        try {
            val authHeader = token.takeIf { !it.isNullOrBlank() }?.let { "Bearer $it" } ?: return

            // The fallback is called only if the primary fails; a failing one triggers cleanup.
            listOf(primaryEndpoint, fallbackEndpoint).forEach { endpoint ->
                try {
                    withTimeout(timeoutMillis) {
                        endpoint(authHeader)
                    }
                    return
                } catch (error: Exception) {
                    // A timeout is also a CancellationException. Excluding it lets a timeout move
                    // on to the fallback, while any other cancellation still propagates.
                    if (error is CancellationException && error !is TimeoutCancellationException) throw error
                    cleanup()
                }
            }
        } finally {
            onComplete()
        }
    }
}
