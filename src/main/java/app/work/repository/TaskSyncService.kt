package app.work.repository

import app.remote.dto.CreateTaskRequest
import app.remote.dto.UpdateTaskRequest
import com.talvitor.work.data.models.Task
import com.talvitor.work.data.remote.api.TasksApi
import kotlinx.serialization.json.Json

/** Tasks of the tasks API (DI case 57; the view models name it RequestRepository or TaskRepository). */
class TaskSyncService(val api: TasksApi, val json: Json) {
    // Steps of the tasks' sync (their frames: ResumeTaskSync*).
    @JvmName("count")
    suspend fun count(status: String?): Result<Int> = apiResult { api.getMyTasks(status ?: "all", PAGE) }.map { it.size }

    @JvmName("delete")
    suspend fun delete(taskId: String?): Result<Task> = updateTaskStatus(taskId.orEmpty(), "cancelled")

    @JvmName("load")
    suspend fun load(status: String?, userId: String?, filter: String?, query: String?, taskKey: String?, token: String?): Result<List<Task>> =
        apiResult { api.getMyTasks(status ?: "all", PAGE) }

    @JvmName("runStep")
    suspend fun runStep(taskId: String?, status: String?, userId: String?, filter: String?, query: String?): Result<Task> =
        updateTaskStatus(taskId.orEmpty(), status.orEmpty())

    @JvmName("syncText")
    suspend fun syncText(taskId: String?, taskName: String?): Result<Task> = getTask(taskId.orEmpty())

    private var loaded = 0

    /** The tasks the user created (a foreman's team tasks), first page. */
    suspend fun getTasks(): Result<List<Task>> =
        apiResult { api.getCreatedTasks("all", PAGE) }.onSuccess { loaded = it.size }

    /** The tasks after those already loaded. */
    suspend fun loadMoreTasks(): Result<List<Task>> =
        apiResult { api.getCreatedTasks("all", loaded + PAGE) }.map { it.drop(loaded) }.onSuccess { loaded += it.size }

    /** The tasks set for the signed-in user (an installer's tasks, a foreman's tool requests). */
    suspend fun getMyTasks(): Result<List<Task>> = apiResult { api.getMyTasks("all", PAGE) }

    /** The tasks the signed-in user set others. */
    suspend fun getCreatedTasks(): Result<List<Task>> = apiResult { api.getCreatedTasks("all", PAGE) }

    suspend fun getTask(taskId: String): Result<Task> = apiResult { api.getTask(taskId) }

    /** Moves a task to [status] ("in_progress", "done", ...) and returns it as the server now holds it. */
    suspend fun updateTaskStatus(taskId: String, status: String): Result<Task> =
        apiResult { api.updateTask(taskId, UpdateTaskRequest(status)) }

    /** Sets [assignedTo] a task. */
    suspend fun createTask(
        title: String,
        description: String?,
        assignedTo: String,
        priority: String = "normal",
        meta: Map<String, String>? = null,
    ): Result<Task> = apiResult { api.createTask(CreateTaskRequest(title, description, assignedTo, priority, null, meta)) }

    /**
     * Sets the same task each of [assigneeIds], one request each. The batch holds the ids the server
     * returned and the assignees whose request failed; when none was created the batch is the failure.
     */
    suspend fun createTasks(
        title: String,
        description: String,
        assigneeIds: List<String>,
        priority: String,
        dueDate: String?,
        attributes: Map<String, String>,
    ): Result<TaskBatch> {
        val created = mutableListOf<String>()
        val unconfirmed = mutableListOf<String>()
        for (assignee in assigneeIds) {
            apiResult { api.createTask(CreateTaskRequest(title, description, assignee, priority, dueDate, attributes.ifEmpty { null })) }
                .onSuccess { created += it.id }
                .onFailure { unconfirmed += assignee }
        }
        val batch = TaskBatch(created, unconfirmed)
        return if (created.isEmpty() && unconfirmed.isNotEmpty()) Result.failure(UnconfirmedTasksException(batch)) else Result.success(batch)
    }

    private companion object {
        const val PAGE = 50
    }
}

/** The name the installer's task and tool-request view models give the tasks repository. */
typealias RequestRepository = TaskSyncService
