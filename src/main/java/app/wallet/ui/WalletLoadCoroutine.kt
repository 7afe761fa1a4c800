/*
 * Fetches wallet data by casting the view model's repository to WalletRepository and calling
 * fetchWallet with two null arguments.
 */
package app.wallet.ui

import app.work.repository.WalletRepository
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

suspend fun WalletViewModel.loadWalletRepository(): Result<Any?> {
    val r = repository as WalletRepository
    return r.fetchWallet(null, null)
}
