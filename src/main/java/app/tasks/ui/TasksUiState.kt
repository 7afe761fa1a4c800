package app.tasks.ui

import com.talvitor.work.data.models.Task

/**
 * Holds the tasks screen state: both task lists with separate loading flags, task-creation
 * progress and outcome, the task being updated, and load failure.
 */
data class TasksUiState(
    val myTasks: List<Task>,
    val createdTasks: List<Task>,
    val isLoading: Boolean,
    val isLoadingCreated: Boolean,
    val isCreating: Boolean,
    val updatingTaskId: String?,
    val createSuccess: Boolean,
    val lastBatchCreatedCount: Int,
    val completedTaskAssigneeIds: Set<String>,
    val taskCreationMessage: String?,
    val loadFailed: Boolean
)
