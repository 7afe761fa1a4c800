package app.work.repository

/**
 * Keeps the earning id; each invoke sends a new approval request.
 */
class ApproveEarningCall(
    private val repository: WalletF3Repository, private val earningId: String,
) {
    suspend operator fun invoke() = repository.api.approveEarning(earningId)
}
