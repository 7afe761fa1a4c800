/*
 * Invoking fetches transactions via service.api for the stored page and pageSize.
 */
package app.work.repository

class FetchTransactions internal constructor(
    private val service: WalletRepository, private val page: Int, private val pageSize: Int
) {
    suspend operator fun invoke() = service.api.getTransactions(page, pageSize)
}
