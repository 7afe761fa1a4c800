/*
 * Shows the current error message in a snackbar and then clears it from the view model state. When
 * there is no error, nothing happens.
 */
package app.chat.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.chat.CuratorChatConversationViewModel

suspend fun clearConversationError(
    uiState: State<ConversationUiState>,
    errorHandler: SnackbarHostState,
    viewModel: CuratorChatConversationViewModel
) {
    uiState.value.errorMessage?.let { message: String ->
        errorHandler.showSnackbar(message, duration = SnackbarDuration.Short)
        // The error is cleared only after showSnackbar returns, so it stays in state while it is
        // shown.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(errorMessage = null)
    }
}
