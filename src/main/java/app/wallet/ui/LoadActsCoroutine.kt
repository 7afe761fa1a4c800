/*
 * Fetches the acts for one year and month and writes them into the view model's transactions
 * state, which passes through a loading state and ends with either the acts or an error message.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

suspend fun loadActs(model: WalletViewModel, year: Int, month: Int) {
    // The requested period is stored and any earlier error is cleared before the request starts,
    // so the screen shows the new month as loading.
    model.transactionsState.value = model.transactionsState.value.copy(
        year = year,
        month = month,
        loading = true,
        error = null,
    )
    // On failure the list is emptied, so acts from a previously loaded month never stay on screen
    // next to the error.
    model.repository.getActs(year = year, month = month)
        .onSuccess { acts ->
            model.transactionsState.value = model.transactionsState.value.copy(
                acts = acts,
                loading = false,
            )
        }
        .onFailure { e ->
            model.transactionsState.value = model.transactionsState.value.copy(
                error = e.message,
                acts = emptyList(),
                loading = false,
            )
        }
}
