/*
 * Retries the signed-in user's failed queued actions, then clears finished ones. The owner id and
 * the failed list are captured once. The id is checked again before each retry and before
 * clearing, so a change of user stops any further work.
 */
package app.navigation

import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel
import kotlinx.coroutines.CoroutineScope

internal class RetryFailedActionsCoroutine(
  private val viewModel: PendingActionsViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val ownerId = viewModel.prefsManager.getUserId() ?: return
    val failed = viewModel.pendingState.value.filter {
      it.ownerUserId == ownerId && it.status == "failed"
    }
    for (action in failed) {
      // Stop as soon as the signed-in user changes
      if (viewModel.prefsManager.getUserId() != ownerId) {
        return
      }
      viewModel.actionQueue.retryAction(action.id)
    }
    if (viewModel.prefsManager.getUserId() == ownerId) {
      viewModel.actionQueue.clearFinished()
    }
  }
}
