/*
 * Reloads the list from the view model's repository and, when the load succeeds, writes the inbox
 * and total counts into its state.
 */
package app.tools.ui2

import com.talvitor.work.presentation.screens.tools.ToolInboxCountViewModel
import kotlinx.coroutines.flow.update

class InboxCountRefresh(
    private val viewModel: ToolInboxCountViewModel
) {
    suspend fun refresh() {
        viewModel.repository.load(null).onSuccess { list ->
            val inbox = list.count { it.status in listOf("delivered", "in_transit") }
            viewModel.mutableState.update { current ->
                current.copy(
                    pendingCount = inbox,
                    totalCount = list.size,
                )
            }
        }
    }
}
