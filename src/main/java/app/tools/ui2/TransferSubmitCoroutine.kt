/*
 * Submits a transfer through the repository while keeping the view model's state flags current.
 * isActing is set during the call. On success it sets justChanged and reloads the transfer; on
 * failure it records the exception message as error.
 */
package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel
import kotlinx.coroutines.flow.update

private suspend fun transferSubmitCoroutine(
    viewModel: ToolTransferDetailViewModel,
    transferId: String,
    count: Int?,
    comment: String,
) {
    // Clears error and justChanged before the call, so an earlier result does not stay on screen.
    viewModel._mutableState.update { it.copy(isActing = true, error = null, justChanged = false) }
    val r = viewModel.repository.submit(count, transferId, comment)
    (if (r.isSuccess) {
        viewModel._mutableState.update { it.copy(isActing = false, justChanged = true) }
        viewModel.loadTransfer(transferId)
    } else {
        r.exceptionOrNull()?.let { e ->
            viewModel._mutableState.update { it.copy(isActing = false, error = e.message) }
        }
    })
}
