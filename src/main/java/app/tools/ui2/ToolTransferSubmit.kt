package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Submits a tool transfer through the view model's repository and reflects progress in its mutable
 * state. Before the call it sets isActing and clears error; on success it clears isActing, sets
 * justChanged, reloads the transfer and calls onDone; on failure it stores the exception message.
 */
suspend fun ToolTransferSubmit(
    viewModel: ToolTransferDetailViewModel,
    itemId: String,
    fromLocation: String,
    toLocation: String,
    onDone: () -> Unit,
) {
    viewModel.mutableState.update { it.copy(isActing = true, error = null) }
    val result = viewModel.repository.submitTransfer(itemId, fromLocation, toLocation)
    if (result.isSuccess) {
        viewModel.mutableState.update { it.copy(isActing = false, justChanged = true) }
        viewModel.loadTransfer(itemId)
        onDone()
    }
    // A successful result has a null exception, so only one of the two updates that clear isActing
    // runs.
    val e = result.exceptionOrNull()
    if (e != null) {
        viewModel.mutableState.update { it.copy(isActing = false, error = e.message) }
    }
}
