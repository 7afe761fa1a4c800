/*
 * Fetches earnings for one id, year and month from the view model's repository and records the
 * result or failure message in walletState.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

class LoadForecastJob(val viewModel: WalletF3ViewModel, val id: String, val uiState: F3EarningsUiState) {
    suspend operator fun invoke() {
        val state = viewModel.walletState
        // Clearing error here drops any message left by an earlier failed load.
        state.value = state.value.copy(loading = true, error = null)
        viewModel.repository.getEarnings(id, uiState.year, uiState.month).onSuccess { earnings ->
            state.value = state.value.copy(loading = false, earnings = earnings)
        }.onFailure { t ->
            state.value = state.value.copy(loading = false, error = t.message)
        }
    }
}
