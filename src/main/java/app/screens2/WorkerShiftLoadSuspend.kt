/*
 * Resets the pause state, loads the facility first emitted as active, then reloads, and the
 * finally block clears the loading and sync flags even if a step throws.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel
import kotlinx.coroutines.flow.first

suspend fun WorkerShiftLoadSuspend(viewModel: WorkerShiftViewModel) {
    try {
        val pauseState = viewModel.pauseState
        pauseState.update { pauseState.reset() }
        val activeFacilityId = viewModel.activeRoleManager.activeFacilityIdFlow.first()
        viewModel.loadFacility(activeFacilityId)
        viewModel.reload()
    } finally {
        viewModel.isLoadingState.value = false
        viewModel.syncFlag.value = false
    }
}
