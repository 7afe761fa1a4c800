/*
 * Sends an assemble-payout request that packs the wallet id, the description and the nullable
 * fromAmount/toAmount bounds into a new F3AssemblePayoutBody on each invoke.
 */
package app.work.repository

import com.talvitor.work.data.models.F3AssemblePayoutBody

class AssemblePayoutCall(val repository: WalletF3Repository, val walletId: String, val description: String, val fromAmount: Int?, val toAmount: Int?) {
    suspend operator fun invoke() = repository.api.assemblePayout(F3AssemblePayoutBody(walletId, description, fromAmount, toAmount))

}
