/*
 * Refreshes the hub's outgoing transfers: it sets loadingOutgoing and clears error, awaits the
 * repository, then stores the list or the failure message.
 */
package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.ToolTransferHubViewModel
import kotlinx.coroutines.flow.update

internal suspend fun LoadHubTransfers(
    viewModel: ToolTransferHubViewModel
) {
    viewModel.mutableState.update { it.copy(loadingOutgoing = true, error = null) }
    // On failure the previous outgoing list is kept.
    viewModel.repository.loadTransfers(null).fold(
        onSuccess = { transfers -> viewModel.mutableState.update { it.copy(outgoing = transfers, loadingOutgoing = false) } },
        onFailure = { e -> viewModel.mutableState.update { it.copy(loadingOutgoing = false, error = e.message) } }
    )
}
