/*
 * Submits an amount, which may be null, for a payout through the repository and keeps
 * loadState.saving true during the call. It then reports the result through the callback and
 * reloads the view model only on success.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

private suspend fun submitAmount(
    vm: WalletF3ViewModel,
    payoutId: String,
    amount: Double?,
    complete: (ok: Boolean, msgError: String?) -> Unit,
) {
    vm.loadState.value = vm.loadState.value.copy(saving = true)
    vm.repository.submitAmount(payoutId, amount)
        .onSuccess {
            vm.loadState.value = vm.loadState.value.copy(saving = false)
            complete(true, null)
            vm.reload()
        }
        .onFailure { e ->
            vm.loadState.value = vm.loadState.value.copy(saving = false)
            complete(false, e.message)
        }
}
