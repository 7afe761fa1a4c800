/*
 * Sends one route-creation request through the repository's api, built from the origin,
 * destination, note and optional waypoints.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.driver.RouteCreateIn

class CreateRouteAction(
    private val repo: LogistRepository,
    private val origin: String,
    private val destination: String,
    private val note: String,
    private val waypoints: List<String>?,
) {

    suspend operator fun invoke() = repo.api.createRoute(RouteCreateIn(origin, destination, note, waypoints))
}
