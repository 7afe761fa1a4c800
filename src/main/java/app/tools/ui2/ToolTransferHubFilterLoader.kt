/*
 * Reloads the hub inventory for a chosen category. It stores the filter and a loading flag before
 * the request, so the selection shows at once, then stores either the list or the error.
 */
package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.ToolTransferHubViewModel
import kotlinx.coroutines.flow.update

class ToolTransferHubFilterLoader(
    private val viewModel: ToolTransferHubViewModel,
    private val filter: String,
) {

    suspend operator fun invoke() {
        viewModel._state.update { it.copy(inventoryFilter = filter, isLoadingInventory = true, error = null) }
        // The filter "all" is sent as a null category; any other string is passed through
        // unchanged.
        val category = if (filter == "all") null else filter
        val result = viewModel.repository.loadInventory(category)
        if (result.isSuccess) {
            viewModel._state.update { it.copy(isLoadingInventory = false, inventory = result.getOrThrow()) }
        }
        result.exceptionOrNull()?.let { err ->
            viewModel._state.update { it.copy(isLoadingInventory = false, error = err.message) }
        }
    }
}
