package app.foreman.ui

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

// Seeds the counter from the shift, then adds one each second while the shift stays active.
internal suspend fun runElapsedTimer(shift: ForemanShiftState, elapsedSeconds: MutableLongState) {
    elapsedSeconds.longValue = shift.elapsedSeconds
    if (shift.isActive) {
        while (true) {
            delay(1000L)
            elapsedSeconds.longValue = elapsedSeconds.longValue + 1
            // This is checked after each tick. Otherwise only cancelling the coroutine stops the
            // loop.
            if (!shift.isActive) break
        }
    }
}
