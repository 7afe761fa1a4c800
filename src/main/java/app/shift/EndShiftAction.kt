/*
 * Finishes an active shift for the shift view model. It sets the UI to Finishing and closes any
 * open pause or idle, then calls endShiftWithRetry. On success it marks the shift finished in
 * local storage and resets the UI; on failure it restores the prior state with an error message.
 * After each suspending step it checks that the session is still current, and the finally block
 * always clears isEndingShift.
 */
package app.shift

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.widget.shift.ShiftWidgetUpdater
import com.talvitor.work.presentation.screens.shift.ShiftViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal class EndShiftAction(
    private val viewModel: ShiftViewModel,
    private val session: ShiftSession,
    private val state: ShiftState,
    private val finishedAt: String
) {
    suspend fun run() {
        try {
            // Returns early when this session has been replaced, so the UI is not touched; the
            // finally block still clears the ending flag.
            if (!viewModel.isCurrentSession(session)) return
            viewModel._uiState.value = ShiftState.Finishing
            viewModel._errorMessage.value = null
            Log.d("ShiftViewModel", "Attempting to end shift, current state: $state")

            // Stop active pause/idle (if any) to avoid leaving dangling events
            val current = state as Active
            if (current.isPaused) {
                Log.d("ShiftViewModel", "Ending active pause before finishing shift")
                viewModel.pauseRepository.endPause()
                // Closing a pause or idle suspends, so the session is re-checked in case the shift
                // was replaced in the meantime.
                if (!viewModel.isCurrentSession(session)) return
            }
            if (current.isIdle) {
                Log.d("ShiftViewModel", "Ending active idle before finishing shift")
                viewModel.pauseRepository.endIdle()
                if (!viewModel.isCurrentSession(session)) return
            }

            val result = viewModel.endShiftWithRetry(current.shiftId, 3, finishedAt, session)

            result.onSuccess { response ->
                if (viewModel.isCurrentSession(session)) {
                    Log.d("ShiftViewModel", "Shift ended successfully: status=${response.status}")
                    // The follow-up is launched separately in the view model scope, so the steps
                    // below do not wait for it.
                    viewModel.viewModelScope.launch { ShiftEndedFollowUp(viewModel, session).run() }
                    viewModel.onShiftFinished()
                    try {
                        viewModel.shiftDao.markShiftFinished(current.shiftId, finishedAt)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Log.w("ShiftViewModel", "Failed to mark Room shift finished", e)
                    }
                    if (viewModel.isCurrentSession(session)) {
                        viewModel._uiState.value = ShiftState.Finished
                        viewModel.pendingUiState = null
                        viewModel._shiftEvents.value = emptyList()
                        ShiftWidgetUpdater.update(viewModel.appContext)
                    }
                }
            }

            val error = result.exceptionOrNull()
            if (error != null) {
                // A cancellation carried inside the Result is rethrown instead of being shown as
                // an error message.
                if (error is CancellationException) throw error
                if (viewModel.isCurrentSession(session)) {
                    Log.e("ShiftViewModel", "Failed to end shift after all retries", error)
                    viewModel._errorMessage.value = error.message
                        ?: "Не удалось завершить смену. Попробуйте ещё раз"
                    // Restore the state the shift had before the attempt
                    viewModel._uiState.value = state
                }
            }
        } finally {
            viewModel.isEndingShift = false
        }
    }
}
