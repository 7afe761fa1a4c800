/*
 * Fetches cabinet wallet by casting the view model's repository to WalletF3Repository and
 * delegating to it.
 */
package app.wallet.ui

import app.work.repository.WalletF3Repository
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel

suspend fun fetchWalletSuspend(model: WalletF3ViewModel, cabinetId: String?) =
    (model.repository as WalletF3Repository).fetchWallet(cabinetId)
