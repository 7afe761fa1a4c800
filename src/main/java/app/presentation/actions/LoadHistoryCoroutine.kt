/*
 * Fetches the first history page of 50 entries through the view model's repository and publishes
 * the loading flag, the resulting list or an error message.
 */
package app.presentation.actions

import com.talvitor.work.presentation.screens.shift_history.ShiftHistoryViewModel

suspend fun loadHistoryCoroutine(ViewModel: ShiftHistoryViewModel) {
    ViewModel.loading.value = true
    ViewModel.error.value = null
    val result = ViewModel.repository.getShiftHistory(page = 1, pageSize = 50)
    result.onSuccess {
        ViewModel.history.value = it
    }
    result.onFailure {
        val exception = result.exceptionOrNull()
        // When the exception is null or has no message, a fixed fallback text is stored instead.
        ViewModel.error.value = exception?.message ?: "Ошибка загрузки истории"
    }
    ViewModel.loading.value = false
}
