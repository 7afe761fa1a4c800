/*
 * Marks a task as done through the repository. On success, and only when the signed-in user
 * matches the view model's user, it patches the cached task list, recomputes batchIdsState and
 * reloads. A failure sets a user-facing error instead.
 */
package app.screens2

import app.compose.util.JsonConverterFactory
import app.work.repository.ProductionRepository2
import com.talvitor.work.data.models.EngineerTask
import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel

internal suspend fun CompleteTaskCoroutine(viewModel: WorkerShiftViewModel, taskId: String,) {
    try {
        val result = (viewModel.productionRepository as ProductionRepository2).updateTaskStatus(taskId, "done")
        if (result.isSuccess) {
            val updated = result.getOrThrow() as EngineerTask
            // A different stored user means the cached tasks belong to someone else, so they are
            // left untouched.
            if (viewModel.preferences.currentUserId() == viewModel.userId) {
                val latestTasks = viewModel.preferences.tasks()
                // Swaps in the updated task by id and keeps the list order; with no matching id
                // the list is saved unchanged.
                val updatedTasks = latestTasks.map { stored -> if (stored.id == updated.id) updated else stored }
                viewModel.preferences.saveTasks(updatedTasks)
                viewModel.batchIdsState.value = JsonConverterFactory.filterTasks(viewModel.productionId, updatedTasks)
                viewModel.reload()
            }
        }
        if (result.isFailure) {
            viewModel.selectedFacilityState.value = "Не удалось завершить задачу. Проверьте подключение и повторите попытку."
        }
    } finally {
        // Runs on success, failure or exception, so taskId is always removed from uiState's value.
        viewModel.uiState.value = viewModel.uiState.value - taskId
    }
}
