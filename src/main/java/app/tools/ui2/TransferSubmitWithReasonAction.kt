package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Tool transfer submit action carrying a free-form reason. Marks the state as acting while the
 * request runs, then reloads the transfer and calls [onComplete] on success, or stores the error
 * message on failure.
 */
internal class TransferSubmitWithReasonAction(
    private val viewModel: ToolTransferDetailViewModel,
    private val toolId: String,
    private val destination: String,
    private val reason: String,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke() {
        // Clears any earlier error so a stale failure message is not shown during the new request.
        viewModel._uiState.update { it.copy(isActing = true, error = null) }
        // The reason is passed through as given, even if empty. Both branches reset isActing, and
        // onComplete runs only on success, after the reload.
        viewModel.repository.transfer(toolId, destination, reason).fold(
            onSuccess = {
                viewModel._uiState.update { it.copy(isActing = false, justChanged = true) }
                viewModel.loadTransfer(toolId)
                onComplete()
            },
            onFailure = { err ->
                viewModel._uiState.update { it.copy(isActing = false, error = err.message) }
            },
        )
    }
}
