/*
 * Refreshes only the incoming transfer list in the hub state, setting its own loading flag and
 * clearing the shared error first; the outgoing and inventory fields are left untouched.
 */
package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.ToolTransferHubViewModel
import kotlinx.coroutines.flow.update

class ToolTransferHubLoader(
    private val viewModel: ToolTransferHubViewModel,
) {

    suspend operator fun invoke() {
        viewModel._state.update { it.copy(isLoadingIncoming = true, error = null) }
        val result = viewModel.repository.loadIncoming(null)
        if (result.isSuccess) {
            viewModel._state.update { it.copy(isLoadingIncoming = false, incoming = result.getOrThrow()) }
        }
        result.exceptionOrNull()?.let { err ->
            viewModel._state.update { it.copy(isLoadingIncoming = false, error = err.message) }
        }
    }
}
