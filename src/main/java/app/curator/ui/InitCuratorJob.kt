/*
 * Wraps a single suspending call that asks the curator view model to fetch its items.
 */
package app.curator.ui

import com.talvitor.work.presentation.screens.curator.CuratorViewModel

internal class InitCuratorJob(
    private val viewModel: CuratorViewModel
) {

    suspend fun run() {
        viewModel.fetchItems()
    }
}
