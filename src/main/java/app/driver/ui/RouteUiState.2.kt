/*
 * Immutable screen state for loading one route: a progress flag, the loaded route and an error
 * message, printed as State(...).
 */
package app.driver.ui

import com.talvitor.work.data.remote.dto.driver.RouteFullDto

data class RouteUiState(
    val loading: Boolean = false,
    val route: RouteFullDto? = null,
    val error: String? = null
) {
    override fun toString(): String = "State(loading=$loading, route=$route, error=$error)"
}
