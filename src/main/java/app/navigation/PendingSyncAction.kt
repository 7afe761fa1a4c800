/*
 * Launches the view model's retryFailedActions in its viewModelScope when invoked and returns
 * before that work finishes. Both branches do the same thing, so the variant value passed in never
 * changes the result.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel
import kotlinx.coroutines.launch

class PendingSyncAction(
    private val viewModel: PendingActionsViewModel,
    private val variant: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (variant) {
            0 -> {
                viewModel.viewModelScope.launch {
                    viewModel.retryFailedActions()
                }
                return
            }

            else -> {
                viewModel.viewModelScope.launch {
                    viewModel.retryFailedActions()
                }
                return
            }
        }
    }
}
