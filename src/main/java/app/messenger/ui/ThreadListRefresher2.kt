/*
 * Runs a thread-list refresh by waiting on three view-model jobs together while a running flag is
 * held, then clears the flag.
 */
package app.messenger.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel
import kotlinx.coroutines.launch

class ThreadListRefresher2(private val viewModel: ThreadListViewModel) {

    suspend fun refresh() {
        // Set before any work starts; the finally block clears it even if a job fails or this call
        // is cancelled.
        viewModel.refreshRunningFlow.value = true
        val startTime = System.currentTimeMillis()
        try {
            kotlinx.coroutines.joinAll(
                viewModel.refreshUnreadCount(),
                viewModel.viewModelScope.launch { viewModel.loadThreads() },
                viewModel.startRefreshJob()
            )
            // The flag stays set for at least 600 ms
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed < 600) {
                // Example: work that finishes in 250 ms waits 350 ms more.
                kotlinx.coroutines.delay(600 - elapsed)
            }
        } finally {
            viewModel.refreshRunningFlow.value = false
        }
    }
}
