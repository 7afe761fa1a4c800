/*
 * Shows a pending errorMessage from uiState once as a short snackbar, then clears errorMessage on
 * the view model's own state. showSnackbar suspends until the snackbar is dismissed, so the
 * clearing happens afterwards. With no error the call does nothing.
 */
package app.chat.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.talvitor.work.presentation.screens.chat.InstallerChatViewModel

class InstallerChatLoadJob(
    private val uiState: State<ChatUiState>,
    private val chatRepository: SnackbarHostState,
    private val viewModel: InstallerChatViewModel
) {
    suspend operator fun invoke() {
        val errorMessage = uiState.value.errorMessage
        if (errorMessage != null) {
            chatRepository.showSnackbar(errorMessage, duration = SnackbarDuration.Short)
            viewModel.uiState.value = viewModel.uiState.value.copy(errorMessage = null)
        }
    }
}
