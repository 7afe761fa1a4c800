/*
 * Holds everything the driver home screen draws as one immutable snapshot.
 */
package app.driver.home

import com.talvitor.work.data.remote.dto.driver.DriverDashboardDto
import com.talvitor.work.data.remote.dto.driver.RouteOutDto
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

/**
 * Defaults describe an idle, empty screen; mutatingTransferId names the single transfer with a
 * change in flight.
 */
data class DriverHomeUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val dashboard: DriverDashboardDto? = null,
    val activeRoutes: List<RouteOutDto> = emptyList(),
    val history: List<RouteOutDto> = emptyList(),
    val incomingTransfers: List<ToolTransferDto> = emptyList(),
    val mutatingTransferId: String? = null,
)
