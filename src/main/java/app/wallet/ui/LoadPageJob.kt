/*
 * Fetches a confirmation page for the given period bounds through the repository.
 */
package app.wallet.ui

import app.work.repository.F3WalletRepository

private suspend fun loadPageJob(
    repository: F3WalletRepository,
    periodStart: Int,
    periodEnd: Int,
): Result<*> = repository.loadConfirmationPage(periodStart, periodEnd)
