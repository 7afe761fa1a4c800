/*
 * Fetches earnings for one driver between from and to through the repository's api.
 */
package app.work.repository

class EarningsAction(
    private val repo: WalletF3Repository,
    private val driverId: String,
    private val from: Int,
    private val to: Int,
) {

    suspend operator fun invoke(): EarningsResponse = repo.api.getEarnings(driverId, from, to)
}
