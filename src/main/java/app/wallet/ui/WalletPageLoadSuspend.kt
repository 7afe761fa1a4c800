/*
 * Suspends on repository.loadPage with page 1 and pageSize 100, returning the result as Any.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

suspend fun WalletViewModel.WalletPageLoadSuspend(): Any {
    return repository.loadPage(page = 1, pageSize = 100)
}
