/*
 * Fetches the dashboard through the view model's repository. On success it goes into the dashboard
 * state; on failure the error message goes into lastError and dashboard is left as it was.
 */
package app.curator.ui

import com.talvitor.work.presentation.screens.curator.CuratorViewModel

internal class LoadDashboardJob(
    private val viewModel: CuratorViewModel
) {

    suspend fun run() {
        viewModel.curatorRepository.fetchDashboard()
            .onSuccess { dashboard ->
                viewModel.dashboard.value = dashboard
            }
            .onFailure { error ->
                viewModel.lastError.value = error.message
            }
    }
}
