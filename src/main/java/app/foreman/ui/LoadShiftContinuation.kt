/*
 * Finds the shift id to use and hands it to onResult. An id cached in pendingNotice wins, then an
 * active shift from the repository, and failing both a newly created shift. Every id found this
 * way is cached in pendingNotice. On any failure onResult is skipped and a message goes to
 * selectedTaskState.
 */
package app.foreman.ui

import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import shift.Icons

/** Загрузка активной смены или создание новой */
class LoadShiftContinuation(val viewModel: ForemanViewModel, val onResult: (String?) -> Unit) {
    suspend fun run() {
        val pendingShiftId = viewModel.pendingNotice.value
        if (pendingShiftId != null) {
            onResult(pendingShiftId)
            return
        }
        val activeResult = Icons.loadActiveShift(viewModel.shiftRepository)
        activeResult.onFailure { e ->
            viewModel.selectedTaskState.value = "Ошибка получения смены: ${e.message}"
            // onFailure is inline, so this return leaves run itself, which is why getOrThrow below
            // cannot throw.
            return
        }
        val activeShift = activeResult.getOrThrow()
        if (activeShift != null) {
            viewModel.pendingNotice.value = activeShift.shiftId
            onResult(activeShift.shiftId)
            return
        }
        val newShiftResult = Icons.createShift(viewModel.shiftRepository)
        newShiftResult.onSuccess { shiftData ->
            viewModel.pendingNotice.value = shiftData.shiftId
            onResult(shiftData.shiftId)
        }.onFailure { e ->
            viewModel.selectedTaskState.value = "Не удалось создать смену: ${e.message}"
        }
    }
}
