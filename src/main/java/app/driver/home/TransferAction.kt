package app.driver.home

import com.talvitor.work.presentation.screens.driver.DriverHomeViewModel
import kotlinx.coroutines.flow.update

/**
 * Marks the transfer as being changed and sends the change. On success the screen is
 * reloaded; on failure the error is shown and the mark is cleared.
 */
internal suspend fun runTransferAction(viewModel: DriverHomeViewModel, transferId: String) {
    // Marked before the request so the card disables before any network wait.
    viewModel.mutableState.update { it.copy(mutatingTransferId = transferId) }
    val result = viewModel.repository.confirmTransfer(transferId, null)
    val error = result.exceptionOrNull()
    if (error == null) {
        // The mark is not cleared here on success. Only the failure branch clears it.
        viewModel.load()
    } else {
        viewModel.mutableState.update { it.copy(error = error.message, mutatingTransferId = null) }
    }
}
