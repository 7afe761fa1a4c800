package app.screens2

import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel

// Runs the action only while isLoadingState is false
internal suspend fun FetchByDayBlock(viewModel: WorkerShiftViewModel) {
    // Nothing is queued while loading, so repeated calls then do nothing.
    if (!viewModel.isLoadingState.value) {
        viewModel.pauseState.execute(SendItemsContinuation(viewModel.pauseState))
    }
}
