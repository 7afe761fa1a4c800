package app.work.repository

import com.talvitor.work.data.remote.api.LogistApi
import com.talvitor.work.data.remote.dto.driver.DriverDetailDto
import com.talvitor.work.data.remote.dto.driver.DriverOutDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.talvitor.work.data.remote.dto.driver.DriverRequestListOutDto
import com.talvitor.work.data.remote.dto.driver.LogistDashboardDto
import com.talvitor.work.data.remote.dto.driver.RouteCreateIn
import com.talvitor.work.data.remote.dto.driver.RouteOutDto

class LogistRepository(
    val api: LogistApi,
) {
    /**
     * Each method runs one api call into a Result through RequestExecutor.execute. api is public so
     * the call classes can reach it.
     */
    suspend fun fetchDetails(driverId: String?, direction: String?): Result<List<RouteOutDto>> =
        RequestExecutor.execute { api.listRoutes(driverId, direction) }

    suspend fun fetchRoute(routeId: String): Result<RouteOutDto> =
        runCatching { RouteFullContinuation(this, routeId)() }

    suspend fun fetchDashboard(): Result<LogistDashboardDto> =
        runCatching { FetchAllRoutesBlock(this)() }

    suspend fun fetchSummary(): Result<List<DriverOutDto>> =
        RequestExecutor.execute { ListDriversCall(this)() }

    /** The drivers last fetched, for screens that follow the list. */
    private val drivers = MutableStateFlow(emptyList<DriverOutDto>())

    fun observeDrivers(): StateFlow<List<DriverOutDto>> = drivers

    /** Fetches the drivers (a first load and a pull-to-refresh alike) and returns them; throws on failure. */
    suspend fun getDrivers(refresh: Boolean): List<DriverOutDto> {
        drivers.value = fetchSummary().getOrThrow()
        return drivers.value
    }

    suspend fun fetchDriver(driverId: String): Result<DriverDetailDto> =
        RequestExecutor.execute { api.getDriver(driverId) }

    /** The routes of one driver. */
    suspend fun fetchByDay(driverId: String, date: String?): Result<List<RouteOutDto>> =
        RequestExecutor.execute { api.listRoutes(driverId, date) }

    suspend fun fetchByCode(requestId: String): Result<DriverRequestListOutDto> =
        RequestExecutor.execute { LogistRequestCall(this, requestId)() }

    suspend fun fetchStatus(status: String?): Result<List<DriverRequestListOutDto>> =
        RequestExecutor.execute { api.listRequests(status) }

    suspend fun fetchRouteSegments(name: String, description: String, date: String, pointIds: List<String>, driverId: String): Result<RouteOutDto> =
        RequestExecutor.execute { api.createRoute(RouteCreateIn(name, description, driverId, date, pointIds)) }

    /** A route for today made of drafted [points] rather than requests. */
    suspend fun createRouteFromPoints(driverId: String, points: List<com.talvitor.work.data.remote.dto.driver.RoutePointIn>): Result<RouteOutDto> =
        RequestExecutor.execute { api.createRoute(RouteCreateIn("", "", driverId, java.time.LocalDate.now().toString(), emptyList(), points)) }
}
