package app.work.repository

import com.talvitor.work.data.remote.api.LogistApi

class LogistRepository(
    val api: LogistApi,
) {
    /**
     * Each method captures its arguments in a continuation and lets PhotoPartFactory.execute run
     * it into a Result. api is public so the continuations can reach it.
     */
    suspend fun fetchDetails(fromId: String?, toId: String?): Result<List<LogistRouteDto>> =
        PhotoPartFactory.execute(RouteLister(this, fromId, toId))

    suspend fun fetchRoute(routeId: String): Result<RouteFullDto> =
        PhotoPartFactory.execute(RouteFullContinuation(this, routeId))

    suspend fun fetchAllRoutes(): Result<List<DriverRouteDto>> =
        PhotoPartFactory.execute(LogistDashboardCall(this))

    suspend fun fetchSummary(): Result<DriverSummaryDto> =
        PhotoPartFactory.execute(ListDriversCall(this))

    /**
     * DriverDetailFetch takes date before driverId, the reverse of this method's parameter order.
     */
    suspend fun fetchByDay(driverId: Int, date: String): Result<List<DriverRouteDto>> =
        PhotoPartFactory.execute(DriverDetailFetch(this, date, driverId))

    suspend fun fetchByCode(status: String?): Result<List<LogistRequestDto>> =
        PhotoPartFactory.execute(LogistRequestCall(this, status))

    suspend fun fetchStatus(description: String): Result<LogistRequestDto> =
        PhotoPartFactory.execute(ListRequests(this, description))

    suspend fun fetchRouteSegments(from: String, to: String, date: String?, status: List<*>): Result<RouteSegmentDto> =
        PhotoPartFactory.execute(CreateRouteAction(this, from, to, date, status))
}
