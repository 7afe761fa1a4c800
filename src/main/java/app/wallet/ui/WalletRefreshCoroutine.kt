/*
 * Suspend block that casts the view model's repository to WalletRepositoryImpl and returns its
 * refreshAll result. The cast throws ClassCastException for any other implementation.
 */
package app.wallet.ui

import app.work.repository.WalletRepositoryImpl
import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope

internal class WalletRefreshCoroutine(private val viewModel: WalletViewModel) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        return (viewModel.repository as WalletRepositoryImpl).refreshAll()
    }
}
