/*
 * Fetches the foreman's team list through the wallet repository's api.
 */
package app.work.repository

class ForemanTeamAction(
    private val repo: WalletRepository,
) {

    suspend operator fun invoke(): List<Teammate> = repo.api.getForemanTeam()
}
