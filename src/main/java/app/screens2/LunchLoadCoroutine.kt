/*
 * Suspend function object that starts a lunch break by calling start on the view model's pause
 * state, passing that same state on.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine for Lunch
 */
class LunchLoadCoroutine(
    private val viewModel: WorkerShiftViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val pauseState = viewModel.pauseState
        pauseState.start(ShiftBreakStartCoroutine("lunch", pauseState))
    }
}
