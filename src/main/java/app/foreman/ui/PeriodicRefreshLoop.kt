/*
 * Loads tasks at once, starts BreakStatusContinuation alongside, then reloads tasks every 30
 * seconds.
 */
package app.foreman.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun PeriodicRefreshLoop(viewModel: ForemanViewModel) {
    viewModel.loadTasks()
    // Launched on viewModelScope, not as a child of this coroutine, so cancelling this loop does
    // not stop it.
    viewModel.viewModelScope.launch { 
        BreakStatusContinuation(viewModel)
    }
    // Runs until the caller's coroutine is cancelled, which delay reacts to.
    while (true) {
        delay(30_000)
        viewModel.loadTasks()
    }
}
