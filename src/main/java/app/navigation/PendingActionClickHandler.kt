/*
 * Turns a tap on one pending action into a coroutine in the view model's viewModelScope, so the
 * callback returns at once while the work runs. Variants 0 and 2 retry the action and every other
 * variant removes it, in each case by the id of the entity captured at construction.
 */
package app.navigation

import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.local.database.entities.PendingActionEntity
import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel
import kotlinx.coroutines.launch

class PendingActionClickHandler(
    private val viewModel: PendingActionsViewModel,
    private val entity: PendingActionEntity,
    private val variant: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        when (variant) {
            0 -> {
                viewModel.viewModelScope.launch {
                    viewModel.retryAction(entity.id)
                }
                return
            }

            1 -> {
                viewModel.viewModelScope.launch {
                    viewModel.removeAction(entity.id)
                }
                return
            }

            2 -> {
                viewModel.viewModelScope.launch {
                    viewModel.retryAction(entity.id)
                }
                return
            }

            else -> {
                // Any variant not matched above, including 3, falls through here and removes the
                // action.
                viewModel.viewModelScope.launch {
                    viewModel.removeAction(entity.id)
                }
                return
            }
        }
    }
}
