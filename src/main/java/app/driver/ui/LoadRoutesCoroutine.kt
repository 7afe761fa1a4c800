/*
 * Copies the repository summary into mutableState on success; a failure leaves the state
 * unchanged.
 */
package app.driver.ui

import com.talvitor.work.presentation.screens.logistician.LogistCreateRouteViewModel

private suspend fun LogistCreateRouteViewModel.loadRoutes() {
        logistRepo.fetchSummary().onSuccess { routes ->
                mutableState.value = routes
        }
}
