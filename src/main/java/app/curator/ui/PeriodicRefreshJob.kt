/*
 * Loops until its coroutine is cancelled. The delay comes first, so the first refresh happens ten
 * seconds after the loop starts.
 */
package app.curator.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.curator.CuratorViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun periodicRefreshJob(viewModel: CuratorViewModel) {
    do {
        delay(10_000L)
        val currentState = viewModel.loadState.value
        // A full reload runs only in the FAILED or INITIAL state. loadDashboardJob2 runs on every
        // tick.
        val emptyMsg = if (currentState == LoadState.FAILED) true else currentState == LoadState.INITIAL
        if (emptyMsg) {
            // These jobs are launched in viewModelScope, so cancelling this loop does not cancel a
            // refresh that is already running.
            viewModel.viewModelScope.launch { reloadDashboardJob(viewModel) }
        }
        viewModel.viewModelScope.launch { loadDashboardJob2(viewModel) }
    } while (true)
}
