/*
 * Shows a pending success message once as a long snackbar, then clears it.
 */
package app.cyrafen.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel

suspend fun consumeMessageAction(state: State<CyraFenUiState>, snackbarHostState: SnackbarHostState, model: CyraFenViewModel) {
    state.value.successMessage?.let {
        snackbarHostState.showSnackbar(it, duration = SnackbarDuration.Long)
        // showSnackbar suspends until the snackbar is dismissed, so the message is cleared only
        // afterwards; cancellation before then leaves it set.
        model.state.value = model.state.value.copy(successMessage = null)
    }
}
