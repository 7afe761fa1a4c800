package app.work.repository

import kotlinx.coroutines.withTimeout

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
            // A null or blank token returns early, but finally still calls onComplete.
            val authHeader = token.takeIf { !it.isNullOrBlank() }?.let { "Bearer $it" } ?: return

            // Both endpoints are called in turn; a failing one only triggers cleanup.
            listOf(primaryEndpoint, fallbackEndpoint).forEach { endpoint ->
                try {
                    withTimeout(timeoutMillis) {
                        endpoint(authHeader)
                    }
                } catch (error: Exception) {
                    // Timeouts are caught here too, so cleanup runs and the next endpoint still
                    // runs.
                    cleanup()
                }
            }
        } finally {
            onComplete()
        }
    }
}
