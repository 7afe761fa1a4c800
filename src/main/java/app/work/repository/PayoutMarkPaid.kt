/*
 * Marks one payout, by its id, as paid through the repository API.
 */
package app.work.repository

class PayoutMarkPaid(
    private val payoutRepository: WalletF3Repository,
    private val payoutId: String,
) {
    suspend fun markPaid() =
        payoutRepository.api.markPayoutPaid(payoutId)
}
