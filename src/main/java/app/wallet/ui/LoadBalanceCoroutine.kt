/*
 * Fetches the company balance for a month and keeps savingThreshold true in the settings state
 * while the call runs. On success it stores the returned balance, reports through the callback and
 * then changes the page.
 */
package app.wallet.ui

import com.talvitor.work.data.models.F3CompanyBalanceDto
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

internal suspend fun loadBalance(
    vm: WalletF3ViewModel,
    month: Double,
    complete: (ok: Boolean, msgError: String?) -> Unit,
    rangeIndex: Int,
    payoutType: Int,
) {
    vm.settingsState.value = vm.settingsState.value.copy(savingThreshold = true)
    vm.repository.fetchCompanyBalance(month)
        .onSuccess { dto: F3CompanyBalanceDto ->
            vm.settingsState.value = vm.settingsState.value.copy(savingThreshold = false, balance = dto)
            complete(true, null)
            // The page change uses the caller's rangeIndex and payoutType and runs only after a
            // successful fetch and after the callback.
            vm.changePage(rangeIndex, payoutType)
        }
        .onFailure { e ->
            vm.settingsState.value =
                vm.settingsState.value.copy(savingThreshold = false)
            complete(false, e.message)
        }
}
