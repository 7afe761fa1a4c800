package app.ui.buttons

import app.sync.OfflineQueuedException
import com.talvitor.work.presentation.components.ShiftControlBarViewModel
import kotlinx.coroutines.CoroutineScope

// The shift bar's actions as the coroutines its buttons launch (ShiftControlBarActions, ShiftControlBarStartFinishAction).

/** Resumes the paused shift (shiftResumeCoroutine). */
class ShiftResumeCoroutine(val viewModel: ShiftControlBarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = shiftResumeCoroutine(viewModel)
}

/** Ends the idle time (shiftEndCoroutine). */
class ShiftEndCoroutine(val viewModel: ShiftControlBarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = shiftEndCoroutine(viewModel)
}

/** Ends the active shift (shiftLoadCoroutine). */
class LoadShiftAction(val viewModel: ShiftControlBarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = shiftLoadCoroutine(viewModel)
}

/** Pauses the active shift; like resuming, a pause queued offline is marked on the device now. */
class PauseShiftAction(val viewModel: ShiftControlBarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shiftId = viewModel.shiftDao.findActiveShift()?.id ?: return
        val result = viewModel.pauseRepo.startPause(shiftId, null)
        val exception = result.exceptionOrNull()
        when {
            result.isSuccess -> {
                viewModel.pauseActiveShift(syncImmediately = true)
                viewModel.mutablePauseState.value = StatusMessage("На паузе")
            }
            exception is OfflineQueuedException -> {
                viewModel.pauseActiveShift(syncImmediately = true)
                viewModel.mutablePauseState.value = StatusMessage("📤 Пауза отправится когда появится сеть")
            }
            exception != null -> viewModel.mutablePauseState.value = ErrorMessage(exception.message ?: "Ошибка паузы")
        }
    }
}

/** Starts a shift from the bar. */
class StartShiftAction(val viewModel: ShiftControlBarViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutablePauseState.value = ShiftActionLoading
        shift.Icons.createShift(viewModel.shiftRepo)
            .onSuccess { viewModel.mutablePauseState.value = StatusMessage("Смена начата") }
            .onFailure { viewModel.mutablePauseState.value = ErrorMessage("Ошибка старта: ${it.message}") }
    }
}
