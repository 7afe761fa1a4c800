/*
 * Queries the shift repository for an open foreman shift and mirrors the result into screen state.
 * A found shift sets the pending notice to its id, replaces the state with an active one and
 * restarts the elapsed-time timer from its start time. No shift resets the state to defaults, and
 * a failure keeps the state but clears loading and sets a retry message.
 */
package app.foreman.ui

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import kotlinx.coroutines.launch

internal suspend fun ForemanViewModel.checkActiveShift() {
    Log.d("ForemanVM", "Checking for active foreman shift...")
    shiftRepository.getActiveShift().fold(
        onSuccess = { shift ->
            if (shift != null) {
                val activeShiftId = shift.shiftId
                Log.d("ForemanVM", "Found active shift: $activeShiftId")
                pendingNotice.value = activeShiftId
                val activeStartTime = shift.startAt
                screenState.value = ForemanShiftState(
                    shiftId = activeShiftId,
                    startTime = activeStartTime,
                    isActive = true
                )
                // Cancel first so any earlier timer loop stops before the new one starts writing
                // elapsedSeconds.
                pollingJob?.cancel()
                pollingJob = viewModelScope.launch { runShiftTimer(activeStartTime) }
                // A null site name leaves pendingActionState as it was.
                shift.siteObjectName?.let { pendingActionState.value = it }
            } else {
                screenState.value = ForemanShiftState()
            }
        },
        onFailure = {
            screenState.value = screenState.value.copy(
                isLoading = false,
                loadError = "Не удалось проверить активную смену. Повторите попытку."
            )
        }
    )
}
