/*
 * Requests the payouts forecast for the given period bounds, passing them in from-then-to order.
 */
package app.work.repository

class PayoutsForecastFetch(private val owner: WalletF3Repository, private val periodFrom: Int, private val periodTo: Int) {
    suspend operator fun invoke() = owner.api.getPayoutsForecast(periodFrom, periodTo)
}
