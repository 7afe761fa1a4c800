/*
 * Resumes from a pause through the pause repository and reports the outcome in the view model's
 * pause state. A success or an offline-queued request also calls pauseActiveShift without
 * immediate sync and shows a matching status; any other failure sets an error message with a
 * fallback text.
 */
package app.ui.buttons

import app.sync.OfflineQueuedException
import com.talvitor.work.presentation.components.ShiftControlBarViewModel

/**
 * Возобновляет смену.
 */
internal suspend fun shiftResumeCoroutine(pauseRepository: ShiftControlBarViewModel) {
    val result    = pauseRepository.pauseRepo.resumePause()
    val exception = result.exceptionOrNull()

    when {
        result.isSuccess -> {
            pauseRepository.pauseActiveShift(syncImmediately = false)
            pauseRepository.mutablePauseState.value = StatusMessage("Возобновлено")
        }
        exception is OfflineQueuedException -> {
            pauseRepository.pauseActiveShift(syncImmediately = false)
            pauseRepository.mutablePauseState.value = StatusMessage("📤 Возобновление отправится когда появится сеть")
        }
        exception != null -> {
            pauseRepository.mutablePauseState.value = ErrorMessage(exception.message ?: "Ошибка возобновления")
        }
    }
}
