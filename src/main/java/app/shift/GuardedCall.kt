/*
 * Runs a best-effort block, then a fetch bounded by timeoutMillis, for a caller that can be
 * switched off. A failing block is ignored, while a timeout or a failing fetch goes to onError.
 * isEnabled is rechecked before every callback, so nothing fires once it turns false.
 */
package app.shift

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeoutOrNull

internal class GuardedCall {
    val timeoutMillis: Long = 8_000L

    suspend fun <T, R> runGuarded(
        block: suspend () -> T,
        onResult: suspend (T) -> Unit,
        fetch: suspend () -> R,
        onFetched: suspend (R) -> Unit,
        isEnabled: () -> Boolean,
        onError: (Exception?) -> Unit,
    ) {
        if (!isEnabled()) return
        try {
            val value = block()
            if (!isEnabled()) return
            onResult(value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure here is ignored; the timed fetch below still runs.
        }
        if (!isEnabled()) return
        try {
            val result = withTimeoutOrNull(timeoutMillis) {
                val fetched = fetch()
                if (isEnabled()) {
                    onFetched(fetched)
                }
                true
            }
            // Null means the timeout elapsed; onError(null) tells this apart from a thrown error.
            if (result == null && isEnabled()) {
                onError(null)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (isEnabled()) {
                onError(e)
            }
        }
    }
}
