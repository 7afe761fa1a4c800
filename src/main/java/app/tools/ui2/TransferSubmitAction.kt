package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Tool transfer submit action. Marks the state as acting while the request runs, then reloads
 * the transfer and calls [onComplete] on success, or stores the error message on failure.
 */
internal class TransferSubmitAction(
    private val viewModel: ToolTransferDetailViewModel,
    private val toolId: String,
    private val destination: String,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke() {
        // Clears any earlier error so a stale message is not shown while this request runs.
        viewModel._uiState.update { it.copy(isActing = true, error = null) }
        // Both branches reset isActing. On success, justChanged is set before the reload, and
        // onComplete runs only after loadTransfer returns.
        viewModel.repository.transfer(toolId, destination).fold(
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
