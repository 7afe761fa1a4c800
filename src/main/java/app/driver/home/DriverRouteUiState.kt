/*
 * Route screen state: loading and mutating flags, last error message, loaded route.
 */
package app.driver.home

import com.talvitor.work.data.remote.dto.driver.RouteOutDto

data class DriverRouteUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val route: RouteOutDto? = null,
    val isMutating: Boolean = false,
)
