/*
 * Requests the engineers of one team, by team id, through the api.
 */
package app.work.repository

class ListEngineersCall(val repository: ProductionRepository2, val teamId: String) {
    suspend operator fun invoke() = repository.api.listEngineers(teamId)

}
