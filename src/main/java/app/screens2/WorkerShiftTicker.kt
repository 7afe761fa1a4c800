package app.screens2

import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel
import kotlinx.coroutines.delay

/**
 * Publishes the current time to the view model once a second.
 */
internal suspend fun tickCurrentTime(viewModel: WorkerShiftViewModel): Nothing {
    // The first tick comes after a full second, not immediately.
    delay(1000L)
    // Never returns; only cancelling the calling coroutine stops it.
    while (true) {
        viewModel.currentTime.value = System.currentTimeMillis()
        delay(1000L)
    }
}
