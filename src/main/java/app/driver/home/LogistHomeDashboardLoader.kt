/*
 * Loads the logist home dashboard into the view model's state: it sets a loading flag, queries the
 * repository one call after another, and writes all results back in one final update. A failed
 * request does not stop the load; it becomes a null dashboard or an empty list.
 */
package app.driver.home

import com.talvitor.work.presentation.screens.driver.LogistHomeViewModel
import kotlinx.coroutines.flow.update

internal class LogistHomeDashboardLoader(
    private val viewModel: LogistHomeViewModel,
) {

    suspend fun load() {
        viewModel.state.update { it.copy(isLoading = true, error = null) }

        // ошибки отдельных запросов не валят весь экран: вместо данных — null или пустой список
        val dashboard = viewModel.repo.fetchDashboard()
            .getOrNull()

        // активные и запланированные маршруты показываем одним списком
        val activeActiveRoutes = viewModel.repo.fetchDetails(driverId = null, direction = "active")
            .getOrNull().orEmpty()
        val activeFromPlanned = viewModel.repo.fetchDetails(driverId = null, direction = "planned")
            .getOrNull().orEmpty()
        // Planned routes are appended after active ones, so with 2 active and 3 planned the list
        // has 5 entries, active first.
        val active = activeActiveRoutes + activeFromPlanned

        val pending = viewModel.repo.fetchStatus("pending")
            .getOrNull().orEmpty()

        val summary = viewModel.repo.fetchSummary()
            .getOrNull().orEmpty()

        // One update sets isLoading to false together with every list, so the state never shows
        // some lists as loaded while others are still missing.
        viewModel.state.update {
            it.copy(
                isLoading = false,
                dashboard = dashboard,
                activeRoutes = active,
                pendingRequests = pending,
                drivers = summary,
            )
        }
    }
}
