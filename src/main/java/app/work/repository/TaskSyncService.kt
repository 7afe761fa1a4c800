package app.work.repository

import com.talvitor.work.data.models.Task
import com.talvitor.work.data.remote.api.TasksApi
import kotlinx.serialization.json.Json

/** Tasks of the tasks API (DI case 57; the view models name it RequestRepository or TaskRepository). */
class TaskSyncService(val api: TasksApi, val json: Json) {
    private var loaded = 0

    /** The tasks the user created (a foreman's team tasks), first page. */
    suspend fun getTasks(): Result<List<Task>> =
        apiResult { api.getCreatedTasks("all", PAGE) }.onSuccess { loaded = it.size }

    /** The tasks after those already loaded. */
    suspend fun loadMoreTasks(): Result<List<Task>> =
        apiResult { api.getCreatedTasks("all", loaded + PAGE) }.map { it.drop(loaded) }.onSuccess { loaded += it.size }

    private companion object {
        const val PAGE = 50
    }
}
