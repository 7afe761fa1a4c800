/*
 * Shows the pending error from the given UI state in a snackbar, then clears that error in the
 * view model's own state.
 */
package app.messenger.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel

/** Shows the current error in a snackbar, then clears the error state. */
internal class ChatRequestsRefresher(
    private val stateFlow: MutableState<ChatRequestsUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: ChatRequestsViewModel
) {
    suspend fun refresh() {
        stateFlow.value.error?.let { error ->
            snackbarHostState.showSnackbar(error)
            // showSnackbar suspends until the snackbar is dismissed, so the error is cleared only
            // after it has left the screen.
            viewModel.mutableState.value = viewModel.mutableState.value.copy(
                error = null
            )
        }
    }
}
