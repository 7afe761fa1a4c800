/*
 * Marks the UI state as loading and starts fetchRates and fetchRatesDetails at the same time in
 * the given scope. It waits for both, then publishes rates, details and any error in a single
 * state copy.
 */
package app.wallet.ui

import com.talvitor.work.data.models.WalletRatesResponse
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Loads the rates and their details in parallel and publishes them to the UI state. */
internal suspend fun WalletViewModel.loadRates(scope: CoroutineScope) {
    uiState.value = uiState.value.copy(isLoading = true, error = null)
    val ratesDeferred = scope.async { fetchRates() }
    val detailsDeferred = scope.async { fetchRatesDetails() }
    // A failed rates fetch leaves an empty list, and its message becomes the state's error.
    val rates = ratesDeferred.await().getOrDefault(emptyList())
    // A failed details fetch is silent; the old ratesResponse is kept below.
    val details: WalletRatesResponse? = detailsDeferred.await().getOrNull()
    // Awaiting a completed Deferred again returns the stored result without fetching again.
    val errorMessage = ratesDeferred.await().exceptionOrNull()?.message
    uiState.value = uiState.value.copy(
        isLoading = false,
        error = errorMessage,
        rates = rates,
        ratesResponse = details ?: uiState.value.ratesResponse
    )
}
