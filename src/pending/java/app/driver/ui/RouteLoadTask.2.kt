/*
 * Loads one route through the view model's repo into mutableRoute. It sets loading first. Success
 * replaces the whole state, so loading and the error are cleared, while failure keeps the earlier
 * route and stores the exception message.
 */
package app.driver.ui

import com.talvitor.work.presentation.screens.logistician.LogistRouteDetailViewModel

suspend fun RouteLoadTask(  viewModel: LogistRouteDetailViewModel,
    routeId: String
) {
    viewModel.mutableRoute.value = viewModel.mutableRoute.value.copy(loading = true, error = null)
    viewModel.repo.loadRoute(routeId)
        .onSuccess { dto -> viewModel.mutableRoute.value = RouteUiState(route = dto) }
        .onFailure { e -> viewModel.mutableRoute.value = viewModel.mutableRoute.value.copy(loading = false, error = e.message) }
}
