/*
 * Starts a new foreman shift through the repository. On success it stores the new id as a pending
 * notice, replaces screen state with an active shift and restarts the elapsed-time timer from the
 * returned start time. On failure it logs the error, clears isCreatingShift and puts the error
 * text into selectedTaskState, leaving the rest of the state as it was.
 */
package app.foreman.ui

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import kotlinx.coroutines.launch

internal suspend fun ForemanViewModel.createShift() {
    shiftRepository.startForemanShift().fold(
        onSuccess = { shift ->
            Log.d("ForemanVM", "Foreman shift created: ${shift.shiftId}")
            pendingNotice.value = shift.shiftId
            val createdStartTime = shift.startAt
            screenState.value = ForemanShiftState(
                shiftId = shift.shiftId,
                startTime = createdStartTime,
                isActive = true
            )
            pollingJob?.cancel()
            pollingJob = viewModelScope.launch { runShiftTimer(createdStartTime) }
        },
        onFailure = {
            Log.e("ForemanVM", "Failed to create foreman shift: ${it.message}")
            screenState.value = screenState.value.copy(isCreatingShift = false)
            selectedTaskState.value = "Не удалось создать смену: ${it.message}"
        }
    )
}
