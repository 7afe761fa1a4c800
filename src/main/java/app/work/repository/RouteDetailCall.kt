package app.work.repository

/**
 * Stores the route id only; the request happens when invoke is called.
 */
class RouteDetailCall(
    private val repository: DriverService,
    private val routeId: String,
) {
    suspend operator fun invoke() = repository.driverApi.routeDetail(routeId)
}
