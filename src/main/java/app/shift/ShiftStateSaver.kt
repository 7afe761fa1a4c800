/*
 * Copies the timing counters and the pause and idle flags of an Active shift state into the shift
 * DAO through upsertShift, keeping the shift in local storage.
 */
package app.shift

import com.talvitor.work.presentation.screens.shift.ShiftViewModel

internal class ShiftStateSaver(
        private val viewModel: ShiftViewModel,
        private val state: ShiftState,
    ) {
        suspend fun run() {
            // Persist the active shift state locally; failures are ignored
            try {
                // A state that is not Active throws on this cast and, like any DAO error, is
                // dropped by the empty catch.
                val current = state as Active
                viewModel.shiftDao.upsertShift(
                    shiftId = current.shiftId,
                    startTime = current.startTime,
                    elapsedSeconds = current.elapsedSeconds,
                    pauseSeconds = current.pauseSeconds,
                    totalPauseSeconds = current.totalPauseSeconds,
                    totalIdleSeconds = current.totalIdleSeconds,
                    isPaused = current.isPaused,
                    isIdle = current.isIdle
                )
            } catch (e: Exception) {
            }
        }
    }
