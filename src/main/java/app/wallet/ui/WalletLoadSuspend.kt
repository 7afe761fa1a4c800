/*
 * Suspends on repository.load() and returns its result typed only as Any.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

suspend fun WalletViewModel.WalletLoadSuspend(): Any {
    return repository.load()
}
