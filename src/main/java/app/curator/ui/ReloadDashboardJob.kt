/*
 * Hands the whole reload to CuratorViewModel.fetchItems and adds no logic of its own.
 */
package app.curator.ui

import com.talvitor.work.presentation.screens.curator.CuratorViewModel

suspend fun reloadDashboardJob(viewModel: CuratorViewModel) {
    viewModel.fetchItems()
}
