/*
 * Fetches one payout by id and stores it as the history state's draft, raising busy during the
 * call and recording any error message.
 */
package app.wallet.ui

import app.work.repository.WalletF3Repository
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

suspend fun loadF3Payout(
    viewModel: WalletF3ViewModel,
    payoutId: String,
) {
    // Clearing the error before the call keeps a stale message from surviving a retry.
    viewModel.historyState.value = viewModel.historyState.value.copy(busy = true, error = null)
    val result = (viewModel.repository as WalletF3Repository).getF3Payout(payoutId)
    // On failure the previous draft stays; only busy and error change.
    result.fold(
        onSuccess = { dto ->
            viewModel.historyState.value = viewModel.historyState.value.copy(
                busy = false,
                draft = dto,
            )
        },
        onFailure = { e ->
            viewModel.historyState.value = viewModel.historyState.value.copy(
                busy = false,
                error = e.message,
            )
        },
    )
}
