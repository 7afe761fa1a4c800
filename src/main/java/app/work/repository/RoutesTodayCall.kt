package app.work.repository

/**
 * Takes no arguments; each invoke fetches today's routes again.
 */
class RoutesTodayCall(
    private val repository: DriverService,
) {
    suspend operator fun invoke() = repository.driverApi.routesToday()
}
