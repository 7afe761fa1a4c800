/*
 * Fetches the full view of one route by id through LogistRepository's api.
 */
package app.work.repository

class RouteFullContinuation(
    private val repository: LogistRepository,
    private val routeId: String,
) {
    suspend operator fun invoke(): RouteFullDto = repository.api.routeFull(routeId)
}
