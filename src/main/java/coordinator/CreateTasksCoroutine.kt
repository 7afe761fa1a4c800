/*
 * Creates one task per title in order, all sharing the same project, assignee and priority, and
 * counts successes. If at least one task was created, it refreshes the task list and overview. If
 * some failed, it posts a count message; for example, with 3 titles and 1 failure it reports 2 of
 * 3.
 */
package coordinator

import com.talvitor.work.data.remote.dto.coordinator.CreateCoordinatorTaskRequest
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel

private suspend fun CreateTasksCoroutine(
    rawPriority: String,
    titles: List<String>,
    projectId: String,
    assigneeId: String,
    viewModel: CoordinatorViewModel
) {
    // Only "medium" is remapped; every other priority string passes through unchanged.
    val priority = if (rawPriority == "medium") "normal" else rawPriority
    var created = 0
    // This holds just the most recent failure message and serves as the "something failed" flag.
    var error: String? = null
    for (title in titles) {
        val request = CreateCoordinatorTaskRequest(
            projectId,
            assigneeId,
            title,
            priority
        )
        viewModel.repository.createTask(request).fold(
            onSuccess = { created++ },
            onFailure = { error = it.message }
        )
    }
    // With an empty titles list, nothing is refreshed or posted.
    if (created > 0) {
        viewModel.refreshTasks()
        viewModel.refreshOverview()
    }
    if (error != null && created < titles.size) {
        viewModel.messages.post("Создано $created из ${titles.size} задач")
    }
}
