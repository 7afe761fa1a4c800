/*
 * A no-argument callback whose behaviour is chosen by kind. Kind 0 clears the thread list's
 * filter, muted set and refreshing flag and cancels the load job; any other value loads more
 * threads in viewModelScope.
 */
package app.messenger.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel
import kotlinx.coroutines.launch

internal class ThreadListAction(
    private val viewModel: ThreadListViewModel,
    private val kind: Int,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.filterFlow.value = ""
                viewModel.mutedFlow.value = kotlin.collections.emptySet<kotlin.String?>()
                viewModel.refreshingFlow.value = false
                viewModel.loadJob?.cancel()
            }

            else -> {
                // Skipped while a refresh is running, so a page load is not started on top of a
                // refresh in progress.
                if (!viewModel.refreshRunningFlow.value) {
                    viewModel.viewModelScope.launch {
                        viewModel.loadMoreRaw()
                    }
                }
            }
        }
    }
}
