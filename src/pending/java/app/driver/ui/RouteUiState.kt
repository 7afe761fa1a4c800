/*
 * Route screen state: loading flag, loaded full route or error text.
 */
package app.driver.ui

import com.talvitor.work.data.remote.dto.driver.RouteFullDto

internal data class RouteUiState(
    val loading: Boolean,
    val route: RouteFullDto?,
    val error: String?
)
