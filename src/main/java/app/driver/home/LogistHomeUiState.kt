/*
 * Holds the logist home screen state: a loading flag, an error message, the dashboard, and lists
 * of active routes, pending requests and drivers, all empty or null by default.
 */
package app.driver.home

import com.talvitor.work.data.remote.dto.driver.LogistDashboardDto

data class LogistHomeUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val dashboard: LogistDashboardDto? = null,
    val activeRoutes: List<com.talvitor.work.data.remote.dto.driver.RouteListOutDto> = emptyList(),
    val pendingRequests: List<com.talvitor.work.data.remote.dto.driver.DriverRequestListOutDto> = emptyList(),
    val drivers: List<com.talvitor.work.data.remote.dto.driver.DriverOutDto> = emptyList(),
)
