package app.foreman.ui

/**
 * Task-creation UI state; the defaults describe the screen before any creation attempt.
 */
data class TasksUiState(
    val isCreating: Boolean = false,
    val createSuccess: Boolean = false,
    val lastBatchCreatedCount: Int = 0,
    /** Идентификаторы исполнителей выполненных заданий. */
    val completedTaskAssigneeIds: Set<String> = emptySet(),
    /** Сообщение о результате создания задания; null, если сообщения нет. */
    val taskCreationMessage: String? = null,
)
