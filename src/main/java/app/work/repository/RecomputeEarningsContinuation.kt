/*
 * Asks the api to recompute earnings for one wallet, packing the id and the period bounds into an
 * F3RecomputeBody.
 */
package app.work.repository

import com.talvitor.work.data.models.F3RecomputeBody

class RecomputeEarningsContinuation(
    private val repository: WalletF3Repository,
    private val walletId: String,
    private val periodStart: Int,
    private val periodEnd: Int,
) {
    suspend operator fun invoke(): F3EarningCalculationDto =
        repository.api.recomputeEarnings(F3RecomputeBody(walletId, periodStart, periodEnd))
}
