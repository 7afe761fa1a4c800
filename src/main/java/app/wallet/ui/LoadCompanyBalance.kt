/*
 * Loads the company balance into the wallet view model's state and reports the outcome through
 * onInitError. That callback gets true and null on success, or false and the error message on
 * failure. The requested history page is loaded only after the balance succeeds.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

internal suspend fun loadWalletF3(
    vm: WalletF3ViewModel,
    onInitError: (Boolean, String?) -> Unit,
    page: Int,
    pageSize: Int,
) {
    // Clears the old error as loading starts, so a stale message is not shown during the new
    // request.
    vm.mutableState.value = vm.mutableState.value.copy(isLoading = true, error = null)
    vm.repository.getCompanyBalance()
        .onSuccess { balance ->
            vm.mutableState.value = vm.mutableState.value.copy(isLoading = false, companyBalance = balance)
            onInitError(true, null)
            vm.loadHistory(page, pageSize)
        }
        .onFailure { error ->
            vm.mutableState.value = vm.mutableState.value.copy(isLoading = false, error = error.message)
            onInitError(false, error.message)
        }
}
