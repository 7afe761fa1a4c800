/*
 * Fetches the tax profile through the owning WalletRepository's api when invoked.
 */
package app.work.repository

class TaxProfileCall(
    private val owner: WalletRepository
) {
    suspend operator fun invoke() = owner.api.getTaxProfile()
}
