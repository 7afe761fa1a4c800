package app.work.repository

import app.remote.dto.CreateTaskRequest

/**
 * Sends the given task body unchanged each time invoke runs.
 */
class CreateTaskCall(
    private val repository: CuratorRepository,
    private val taskBody: CreateTaskRequest,
) {
    suspend operator fun invoke() = repository.api.createTask(taskBody)
}
