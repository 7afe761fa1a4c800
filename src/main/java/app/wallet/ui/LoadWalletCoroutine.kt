/*
 * Loads the wallet for userId by casting the view model's repository to F3WalletRepository and
 * returning its Result as is.
 */
package app.wallet.ui

import app.work.repository.F3WalletRepository
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

internal suspend fun loadWalletCoroutine(vm: WalletF3ViewModel, userId: String?): Result<*> =
    (vm.repository as F3WalletRepository).loadWallet(userId)
