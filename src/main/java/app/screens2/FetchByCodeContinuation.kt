/*
 * Runs a SimpleTopAppBarHolder, given "smoke" and pauseState itself, through pauseState.execute.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel

internal suspend fun FetchByCodeContinuation(viewModel: WorkerShiftViewModel) {
    viewModel.pauseState.execute(SimpleTopAppBarHolder("smoke", viewModel.pauseState))
}
