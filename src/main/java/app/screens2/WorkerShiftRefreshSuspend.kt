/*
 * Force-refreshes production tasks and applies them only when no newer refresh has started and the
 * stored user still matches, otherwise showing a failure message through selectedFacilityState.
 */
package app.screens2

import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel

suspend fun WorkerShiftRefreshSuspend(viewModel: WorkerShiftViewModel) {
    // Each call bumps retryCount and keeps the new value as its token, so token 4 against a
    // current count of 5 discards this result.
    val uiRequestToken = ++viewModel.retryCount
    val prodId = viewModel.productionId
    val res = requestWithOptionalFlag(viewModel.productionRepository, forceRefresh = true)
    if (res.isSuccess) {
        val loaded = res.getOrNull() ?: emptyList()
        if (uiRequestToken == viewModel.retryCount && viewModel.preferences.storedUserId() == viewModel.userId) {
            viewModel.preferences.storeTasks(loaded)
            viewModel.batchIdsState.value = convertMongoProductionFacilities(prodId, loaded)
            viewModel.selectedFacilityState.value = null
        }
    }
    // Failure text depends on cached batches: an empty list gets the load-failed message,
    // otherwise the message says saved data is shown.
    if (res.exceptionOrNull() != null && uiRequestToken == viewModel.retryCount) {
        viewModel.selectedFacilityState.value = if (viewModel.batchIdsState.value.isEmpty()) {
            "Не удалось загрузить задачи. Проверьте подключение и повторите попытку."
        } else {
            "Не удалось обновить задачи. Показаны сохранённые данные."
        }
    }
}
