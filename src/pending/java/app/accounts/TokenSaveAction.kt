/*
 * When the observed token is non-null, it is passed to tokenStore.b. A null token does nothing.
 */
package app.accounts

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class TokenSaveAction(private val tokenState: State<String?>, private val tokenStore: Q.z6_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        tokenState.value?.let {
            tokenStore.b(it)
        }
    }
}
