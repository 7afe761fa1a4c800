/*
 * Builds a coroutine block that shows the current phone value as a snackbar message, doing nothing
 * when phone is null.
 */
package app.signup

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal fun phoneSendEffect(
    uiState: State<UiState>,
    snackbarHostState: SnackbarHostState
): suspend CoroutineScope.() -> Unit = {
    val phone = uiState.value.phone
    if (phone != null) {
        snackbarHostState.showSnackbar(phone)
    }
}
