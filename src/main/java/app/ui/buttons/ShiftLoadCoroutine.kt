/*
 * Ends the shift that the DAO reports as active, first resetting the pause state and then
 * replacing it with a status or error message taken from the repository result.
 */
package app.ui.buttons

import com.talvitor.work.presentation.components.ShiftControlBarViewModel

/**
 * Завершает активную смену.
 */
internal suspend fun shiftLoadCoroutine(pauseRepository: ShiftControlBarViewModel) {
    // With no active shift, the function returns before it touches any state.
    val activeShiftId = pauseRepository.shiftDao.findActiveShift()?.id ?: return

    pauseRepository.mutablePauseState.value = SingletonFlags.falseFlag
    val result = pauseRepository.shiftRepo.endShift(activeShiftId)

    if (result.isSuccess) {
        pauseRepository.mutablePauseState.value = StatusMessage("Смена завершена")
    }

    val error = result.exceptionOrNull()
    if (error != null) {
        pauseRepository.mutablePauseState.value = ErrorMessage("Ошибка финиша: ${error.message}")
    }
}
