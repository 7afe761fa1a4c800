/*
 * Fetches a single payout by its id through the WalletF3Repository's api.
 */
package app.work.repository

class PayoutCall(
    private val owner: WalletF3Repository,
    private val payoutId: String
) {
    suspend operator fun invoke() = owner.api.getPayout(payoutId)
}
