/*
 * Fetches the act for an advance by delegating straight to the view model's repository and
 * returning its Result.
 */
package app.wallet.ui

import com.talvitor.work.data.models.WalletActDto
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

suspend fun fetchAct(vm: WalletViewModel, advanceId: String): Result<WalletActDto> {
    return vm.repository.fetchAct(advanceId)
}
