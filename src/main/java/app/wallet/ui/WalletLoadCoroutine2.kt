/*
 * Suspends while the view model's repository loads the wallet and returns its Result.
 */
package app.wallet.ui

import com.talvitor.work.presentation.screens.wallet.WalletViewModel

suspend fun WalletLoadCoroutine2(model: WalletViewModel): Result<Any?> = model.repository.loadWallet()
