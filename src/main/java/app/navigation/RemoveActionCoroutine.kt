package app.navigation

import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel
import kotlinx.coroutines.CoroutineScope

internal class RemoveActionCoroutine(
  private val viewModel: PendingActionsViewModel,
  private val actionId: Long,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Only an action owned by the current user is handed to the queue
    if (viewModel.pendingState.value.any { it.id == actionId && it.ownerUserId == viewModel.prefsManager.getUserId() }) {
      viewModel.actionQueue.retryAction(actionId)
    }
  }
}
