/*
 * Loads balance and forecast for one year and month together, marking settingsState as loading and
 * then storing both results in one update.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadWalletF3Job(val viewModel: WalletF3ViewModel, val year: Int, val month: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val state = viewModel.settingsState
        state.value = state.value.copy(loading = true, error = null)
        // Both requests start in the caller's scope before either is awaited, so neither waits for
        // the other to begin.
        val balanceD = scope.async { viewModel.repository.getBalance() }
        val forecastD = scope.async { viewModel.repository.getForecast(year, month) }
        val balance = balanceD.await().getOrNull()
        val forecast = forecastD.await().getOrNull()
        // Only a balance failure sets error, and a failed forecast just leaves forecast null.
        // Awaiting balanceD again returns its already completed result.
        state.value = state.value.copy(
            loading = false,
            error = balanceD.await().exceptionOrNull()?.message,
            // Keep the previously shown balance when it could not be loaded
            balance = balance ?: state.value.balance,
            forecast = forecast
        )
    }
}
