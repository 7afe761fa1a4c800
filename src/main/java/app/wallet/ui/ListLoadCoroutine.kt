/*
 * Fetches one page of payouts for userId and records progress in historyState, each update copying
 * the latest value so other fields are kept.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

internal suspend fun loadList(vm: WalletF3ViewModel, userId: String?) {
    val historyState = vm.historyState
    // Any previous error is cleared before the new request starts.
    historyState.value = historyState.value.copy(loading = true, error = null)
    vm.repository.page(userId)
        .onSuccess { payouts ->
            val state = vm.historyState
            state.value = state.value.copy(loading = false, payouts = payouts)
        }
        .onFailure { error ->
            val state = vm.historyState
            state.value = state.value.copy(loading = false, error = error.message)
        }
}
