/*
 * Sets isLoading and clears error in vm.backstack, then calls loadDriverByCode(routeId) and stores
 * either the route or the failure's message, clearing isLoading on both paths.
 */
package app.driver.home

import com.talvitor.work.presentation.screens.driver.DriverRouteViewModel
import kotlinx.coroutines.flow.update

suspend fun DriverRouteLoadCoroutine(
    vm: DriverRouteViewModel,
    routeId: String,
) {
    vm.backstack.update { s -> s.copy(isLoading = true, error = null) }
    vm.repository.loadDriverByCode(routeId)
        .onSuccess { route -> vm.backstack.update { it.copy(isLoading = false, route = route) } }
        .onFailure { e -> vm.backstack.update { it.copy(isLoading = false, error = e.message) } }
}
