/*
 * Submits the email through the view model's account service, refreshing data and then state on
 * success, or showing the failure's message.
 */
package coordinator

import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

suspend fun SubmitCoordinatorCoroutine(viewModel: CoordinatorViewModel, email: String): Unit {
    viewModel.accountService.submitCoordinator(email = email).onSuccess { viewModel.refreshData(); viewModel.refreshState() }.onFailure { viewModel.errorMessage.setText(it.message) }
}
