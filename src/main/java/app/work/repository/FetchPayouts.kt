/*
 * Invoking fetches walletId's payouts via service.api; cursor may be null.
 */
package app.work.repository

class FetchPayouts internal constructor(
    private val service: WalletF3Repository, private val walletId: String, private val cursor: String?,
) { suspend operator fun invoke() = service.api.getPayouts(walletId, cursor) }
