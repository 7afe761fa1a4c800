/*
 * Launched as a coroutine block, this shows the state's current text as a snackbar and does
 * nothing when that text is null.
 */
package app.driver.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ValueSyncAction(
    val state: MutableState<String?>,
    val sink: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value?.let { sink.showSnackbar(it) }
    }
}
