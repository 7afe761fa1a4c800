/*
 * Loads one route through the view model's repository and updates uiState atomically: first
 * loading with the error cleared, then the route or the failure message.
 */
package app.driver.ui

import com.talvitor.work.presentation.screens.logistician.LogistRouteDetailViewModel
import kotlinx.coroutines.flow.update

internal class RouteLoadTask(
    private val viewModel: LogistRouteDetailViewModel,
    private val routeId: String,
) {
    suspend fun run() {
        viewModel.uiState.update { it.copy(loading = true, error = null) }
        viewModel.repo.fetchRoute(routeId)
            .onSuccess { route -> viewModel.uiState.update { it.copy(loading = false, route = route) } }
            .onFailure { e -> viewModel.uiState.update { it.copy(loading = false, error = e.message) } }
    }
}
