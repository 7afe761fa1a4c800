/*
 * Captures team, installer and range; invoking it requests installer pause statistics, passing
 * each nullable value unchanged.
 */
package app.work.repository

class InstallerPauseStatsCall(private val repository: TeamRepository, private val teamId: String?, private val installerId: String?, private val range: String?) : suspend () -> Any? {

    override suspend fun invoke() = this.repository.teamApi.getInstallerPauseStats(this.teamId, this.installerId, this.range)
}
