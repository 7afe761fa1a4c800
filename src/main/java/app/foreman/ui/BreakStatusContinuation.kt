/*
 * Reads the pause status and stores a pauseKind label on screen state. The label is null unless
 * onPause is true and a pause is present; otherwise it is picked from the reason's prefix. A
 * failed call leaves the state untouched.
 */
package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel

internal suspend fun ForemanViewModel.refreshBreakStatus() {
    pauseRepository.getPauseStatus().onSuccess { status ->
        val pause = status.pause
        val kind = if (status.onPause == true && pause != null) {
            val reason = pause.reason
            // 根据原因前缀确定暂停类型
            when {
                reason.isNullOrBlank() -> "pause"
                reason.startsWith("break:lunch") -> "lunch"
                reason.startsWith("break:smoke") -> "smoke"
                // This generic check must stay after the lunch and smoke prefixes. For example,
                // "break:lunch-2" gives "lunch", "break:other" gives "pause" and "shift-end" gives
                // "idle".
                reason.startsWith("break:") -> "pause"
                else -> "idle"
            }
        } else {
            null
        }
        screenState.value = screenState.value.copy(pauseKind = kind)
    }
}
