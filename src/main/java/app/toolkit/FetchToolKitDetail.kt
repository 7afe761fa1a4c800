/*
 * Deletes itemId from the kit viewModel.kitId through the repository, then either calls loadKit to
 * reload the kit or stores the failure's message as error in state.
 */
package app.toolkit

import com.talvitor.work.presentation.screens.toolkits.ToolKitDetailViewModel
import kotlinx.coroutines.flow.update

internal suspend fun FetchToolKitDetail(viewModel: ToolKitDetailViewModel, itemId: String?) {
    viewModel.repository.deleteItem(viewModel.kitId, itemId)
        .onSuccess { viewModel.loadKit() }
        .onFailure { e ->
            viewModel.state.update { it.copy(error = e.message) }
        }
}
