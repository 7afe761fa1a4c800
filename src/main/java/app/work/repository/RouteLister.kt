/*
 * Fetches routes between the stored from and to ids through the repository API.
 */
package app.work.repository

class RouteLister(
    private val routeRepository: LogistRepository,
    private val fromId: String,
    private val toId: String,
) {
    suspend fun list() =
        routeRepository.api.listRoutes(fromId, toId)
}
