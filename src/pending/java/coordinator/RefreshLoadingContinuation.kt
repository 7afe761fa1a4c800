/*
 * Brackets a dashboard load for the given model between isRefreshing.j(true) and
 * isRefreshing.j(false).
 */
package coordinator

import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

suspend fun refreshLoadingContinuation(model: CoordinatorViewModel) {
    model.isRefreshing.j(true)
    CoordinatorViewModel.loadDashboard(model)
    model.isRefreshing.j(false)
}
