/*
 * Reloads the wallet screen state by running six view-model fetches at once and merging their
 * results into one state update, with the loading flag set before and cleared after.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun loadWalletData(viewModel: WalletViewModel, scope: CoroutineScope) {
    viewModel.walletState.value = viewModel.walletState.value.copy(isLoading = true, error = null)
    // All six fetches start before any await, so they run concurrently, and runCatching turns a
    // thrown fetch into a failed Result instead of a failed Deferred.
    val d1 = scope.async { runCatching { viewModel.fetchWallet() } }
    val d2 = scope.async { runCatching { viewModel.fetchTransactions() } }
    val d3 = scope.async { runCatching { viewModel.fetchMonthActs() } }
    val d4 = scope.async { runCatching { viewModel.fetchPendingWithdrawals() } }
    val d5 = scope.async { runCatching { viewModel.fetchTaxProfile() } }
    val d6 = scope.async { runCatching { viewModel.fetchAccruals() } }
    val wallet = d1.await().getOrNull()
    val transactions = d2.await().getOrNull().orEmpty()
    val acts = d3.await().getOrNull().orEmpty()
    val pendingWithdrawals = d4.await().getOrNull().orEmpty()
    val tax = d5.await().getOrNull()
    val accruals = d6.await().getOrNull().orEmpty()
    // Only a missing wallet produces an error; if fetchWallet returned null without throwing,
    // exceptionOrNull is null and the fixed message is used, while failed list fetches just become
    // empty.
    val error = if (wallet == null) d1.await().exceptionOrNull()?.message ?: "Не удалось загрузить кошелёк" else null
    // A failed wallet or tax fetch keeps the previously held value.
    viewModel.walletState.value = viewModel.walletState.value.copy(isLoading = false, error = error, wallet = wallet ?: viewModel.walletState.value.wallet, transactions = transactions, acts = acts, pendingWithdrawals = pendingWithdrawals, tax = tax ?: viewModel.walletState.value.tax, accruals = accruals)
}
