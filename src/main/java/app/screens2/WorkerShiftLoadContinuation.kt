/*
 * Unconditionally hands pauseState.m a FormState built from that same pause state and null, with
 * no loading check.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel

class WorkerShiftLoadContinuation(private val viewModel: WorkerShiftViewModel) {

    suspend fun run() {
        viewModel.pauseState.m(
            FormState(
                viewModel.pauseState,
                null
            ))
    }
}
