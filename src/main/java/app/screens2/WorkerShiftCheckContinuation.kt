/*
 * Returns early while loading; otherwise hands pauseState.m an EndShiftSync built from that same
 * pause state and null.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel

class WorkerShiftCheckContinuation(private val viewModel: WorkerShiftViewModel) {

    suspend fun run() {
        if (viewModel.isLoadingState.value) return

        viewModel.pauseState.m(
            EndShiftSync(
                viewModel.pauseState,
                null
            ))
    }
}
