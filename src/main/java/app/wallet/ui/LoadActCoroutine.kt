/*
 * Loads an act for one advance, using the year and month from the given UI state, and marks that
 * advance busy in the wallet state while the call runs. The outcome goes to the callback, and the
 * same period is reloaded only on success.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

internal suspend fun loadAct(
    vm: WalletViewModel, advanceId: String, state: CuratorActsUiState,
    complete: (ok: Boolean, msgError: String?) -> Unit,
) {
    // Clearing the error here keeps a message from an earlier attempt from showing beside the new
    // busy marker.
    vm.walletState.value = vm.walletState.value.copy(error = null, busyAdvanceId = advanceId)

    vm.repository.loadAct(advanceId, state.year, state.month)
        .onSuccess {
            vm.walletState.value = vm.walletState.value.copy(busyAdvanceId = null)
            complete(true, null)
            vm.reload(state.year, state.month)
        }
        .onFailure { e ->
            vm.walletState.value = vm.walletState.value.copy(error = e.message, busyAdvanceId = null)
            complete(false, e.message)
        }
}
