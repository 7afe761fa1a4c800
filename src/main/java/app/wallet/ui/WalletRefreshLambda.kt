/*
 * Suspending callable that casts the view model's repository to WalletRepository and returns its
 * refresh() result.
 */
package app.wallet.ui

import app.work.repository.WalletRepository
import com.talvitor.work.presentation.screens.wallet.WalletViewModel

class WalletRefreshLambda(
    private val viewModel: WalletViewModel,
) {
    suspend operator fun invoke() =
        (viewModel.repository as WalletRepository).refresh()
}
