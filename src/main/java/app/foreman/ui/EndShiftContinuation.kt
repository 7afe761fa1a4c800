/*
 * Ends the shift with the given id after first setting isLoading. On success it stops polling,
 * clears the cached shift id in pendingNotice and resets the screen to a fresh ForemanUiState. On
 * failure it logs the error, puts a message in selectedTaskState and turns isLoading off while
 * keeping the rest of the state.
 */
package app.foreman.ui

import android.util.Log
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import shift.Icons

/** Завершение смены и сброс UI прораба */
class EndShiftContinuation(val viewModel: ForemanViewModel, val activeShiftId: String) {
    suspend fun run() {
        viewModel.screenState.value = viewModel.screenState.value.copy(isLoading = true)
        Icons.endShift(viewModel.shiftRepository, activeShiftId).onSuccess {
            Log.d("ForemanVM", "Foreman shift ended: $activeShiftId")
            viewModel.pollingJob?.cancel()
            viewModel.pendingNotice.value = null
            viewModel.screenState.value = ForemanUiState(isLoading = false)
        }.onFailure { e ->
            Log.e("ForemanVM", "Failed to end shift: ${e.message}")
            viewModel.selectedTaskState.value = "Не удалось завершить смену: ${e.message}"
            viewModel.screenState.value = viewModel.screenState.value.copy(isLoading = false)
        }
    }
}
