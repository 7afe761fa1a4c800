/*
 * Runs one act request for a user, marking that user busy in the view model's transactionsState
 * while it runs, then reports the outcome and reloads the page on success.
 */
package app.wallet.ui

import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

internal suspend fun walletActCoroutine(
    viewModel: WalletViewModel,
    userId: String,
    request: suspend () -> Result<WalletActDto>,
    onComplete: (Boolean, String?) -> Unit,
    state: CuratorActsUiState
) {
    val stateFlow = viewModel.transactionsState
    stateFlow.value = viewModel.transactionsState.value
        .copy(error = null, busyActId = userId)
    // Each branch copies the current state value again, so changes made during the request are
    // kept, and busyActId is cleared on both outcomes.
    request().fold(
        onSuccess = {
            stateFlow.value = viewModel.transactionsState.value
                .copy(busyActId = null)
            onComplete(true, null)
            viewModel.loadPage(state.year, state.month)
        },
        onFailure = { error ->
            stateFlow.value = viewModel.transactionsState.value
                .copy(error = error.message, busyActId = null)
            onComplete(false, error.message)
        }
    )
}
