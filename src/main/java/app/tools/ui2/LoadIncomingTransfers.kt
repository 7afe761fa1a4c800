/*
 * Refreshes the incoming transfers the same way, setting isLoading and clearing error before the
 * repository call.
 */
package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.ToolTransferIncomingViewModel
import kotlinx.coroutines.flow.update

internal suspend fun LoadIncomingTransfers(
    viewModel: ToolTransferIncomingViewModel
) {
    viewModel.mutableState.update { it.copy(isLoading = true, error = null) }
    // A failure keeps the old list and stores e.message, which may be null.
    viewModel.repository.loadIncoming(null).fold(
        onSuccess = { transfers -> viewModel.mutableState.update { it.copy(transfers = transfers, isLoading = false) } },
        onFailure = { e -> viewModel.mutableState.update { it.copy(isLoading = false, error = e.message) } }
    )
}
