/*
 * Fetches hour rates through the view model's repository and records progress in loadState, each
 * update copying the latest value so other fields are kept.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

internal suspend fun loadHourRates(viewModel: WalletF3ViewModel) {
    val loadState = viewModel.loadState
    loadState.value = loadState.value.copy(loading = true, error = null)
    viewModel.repository.getHourRates()
        .onSuccess { response ->
            val state = viewModel.loadState
            state.value = state.value.copy(loading = false, rates = response)
        }
        .onFailure { error ->
            val state = viewModel.loadState
            // error.message can be null, which leaves error null too.
            state.value = state.value.copy(loading = false, error = error.message)
        }
}
