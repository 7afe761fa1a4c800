/*
 * Shows the conversation's pending error in a snackbar and then clears it from the view model
 * state.
 */
package app.messenger.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

class ShowErrorSnackbarCoroutine(
    val `$stateFlow`: State<ConversationUiState>,
    val `$snackbarHostState`: SnackbarHostState,
    val `$viewModel`: ConversationViewModel,
) {
    suspend operator fun invoke() {
        // With no error nothing is shown and the state is left as it is.
        val text = `$stateFlow`.value.error ?: return

        `$snackbarHostState`.showSnackbar(text)

        // showSnackbar suspends until the snackbar is dismissed, so the error is cleared only
        // after the user has seen it.
        `$viewModel`.uiState.value = `$viewModel`.uiState.value.copy(error = null)
    }
}
