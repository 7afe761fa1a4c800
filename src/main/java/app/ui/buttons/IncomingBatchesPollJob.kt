package app.ui.buttons

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.components.IncomingBatchesViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Thirty seconds between polling rounds.
 */
private const val POLL_INTERVAL_MS: Long = 30_000L

/**
 * Waits [POLL_INTERVAL_MS] between rounds and, whenever polling is allowed,
 * starts a forced refresh of the incoming batches. It never returns.
 */
class IncomingBatchesPollJob(val viewModel: IncomingBatchesViewModel) {
    /**
     * The first refresh comes only after one full interval. Cancelling the calling coroutine ends
     * the loop at delay.
     */
    suspend fun run() {
        while (true) {
            delay(POLL_INTERVAL_MS)
            if (shouldPoll()) {
                // Launched in viewModelScope and not awaited, so a slow refresh can overlap the
                // next round.
                viewModel.viewModelScope.launch {
                    viewModel.refresh(force = true)
                }
            }
        }
    }
}
