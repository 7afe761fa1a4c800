/*
 * Ends a pause through the pause repository and reports the outcome in the view model's pause
 * state. On success, or when the request is queued offline, the active shift is also ended locally
 * without immediate sync; any other failure only sets an error message.
 */
package app.ui.buttons

import app.sync.OfflineQueuedException
import com.talvitor.work.presentation.components.ShiftControlBarViewModel

/**
 * Завершает простой.
 */
internal suspend fun shiftEndCoroutine(pauseRepository: ShiftControlBarViewModel) {
    val result    = pauseRepository.pauseRepo.endPause()
    val exception = result.exceptionOrNull()

    when {
        result.isSuccess -> {
            pauseRepository.endActiveShift(syncImmediately = false, onComplete = null)
            pauseRepository.mutablePauseState.value = StatusMessage("Простой завершён")
        }
        exception is OfflineQueuedException -> {
            pauseRepository.endActiveShift(syncImmediately = false, onComplete = null)
            pauseRepository.mutablePauseState.value = StatusMessage("📤 Завершение отправится когда появится сеть")
        }
        exception != null -> {
            // Falls back to a generic text when the exception has no message.
            pauseRepository.mutablePauseState.value = ErrorMessage(exception.message ?: "Ошибка")
        }
    }
}
