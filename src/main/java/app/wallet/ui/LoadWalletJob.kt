/*
 * Loads the wallet through the repository and returns its Result as is.
 */
package app.wallet.ui

import app.work.repository.F3WalletRepository

private suspend fun loadWalletJob(repository: F3WalletRepository): Result<*> = repository.loadWallet()
