/*
 * Submits a batch of new tasks through the repository and routes the outcome. A success or an
 * UnconfirmedTasksException both go to handleBatch, and cancellation is rethrown. Any other
 * failure becomes a message in both errorMessage and the UI state. The finally block clears
 * isCreating on every path, including a rethrown cancellation.
 */
package app.tasks.ui

import app.work.repository.UnconfirmedTasksException
import com.talvitor.work.presentation.screens.tasks.TasksViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Отправка новых задач: обработка успеха/ошибки и сброс флага состояния «создание задач».
 */
internal suspend fun TasksViewModel.createTaskContinuation(
    title: String,
    description: String,
    assigneeIds: List<String>,
    priority: String,
    dueDate: String?,
    attributes: Map<String, String>,
    ) {
    try {
        repository.createTasks(title, description, assigneeIds, priority, dueDate, attributes)
            .onSuccess { batch -> handleBatch(batch) }
            .onFailure { error ->
                when (error) {
                    is CancellationException -> throw error
                    is UnconfirmedTasksException -> handleBatch(error.batch)
                    else -> {
                        // A failure without a message falls back to a fixed Russian text, so the
                        // UI never shows an empty error.
                        val message = error.message ?: "Ошибка создания задач"
                        errorMessage.value = message
                        _uiState.value = _uiState.value.copy(taskCreationMessage = message)
                    }
                }
            }
    } finally {
        _uiState.value = _uiState.value.copy(isCreating = false)
    }
}
