/*
 * Forwards one payout id to the api's approvePayout when invoked.
 */
package app.work.repository

class ApprovePayoutCall(val repository: WalletF3Repository, val payoutId: String) {
    suspend operator fun invoke() = repository.api.approvePayout(payoutId)

}
