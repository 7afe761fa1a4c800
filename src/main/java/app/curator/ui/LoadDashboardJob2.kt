/*
 * Fetches the dashboard and the recent items one after the other, and each result is handled on
 * its own. A failure leaves that value as it was, and recentItemsLoaded is set only after recent
 * items arrive.
 */
package app.curator.ui

import com.talvitor.work.presentation.screens.curator.CuratorViewModel

suspend fun loadDashboardJob2(viewModel: CuratorViewModel) {
    val value = viewModel.curatorRepository.getDashboard()
    if (value.isSuccess) {
        viewModel.dashboard.value = value.getOrThrow()
    }
    val value2 = viewModel.curatorRepository.getRecentItems()
    if (value2.isSuccess) {
        viewModel.recentItems.value = value2.getOrThrow()
        viewModel.recentItemsLoaded.value = true
    }
}
