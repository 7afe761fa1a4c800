/*
 * Fetches hour rates through the owning WalletF3Repository's api when invoked.
 */
package app.work.repository

class HourRatesCall(
    private val owner: WalletF3Repository
) {
    suspend operator fun invoke() = owner.api.getHourRates()
}
