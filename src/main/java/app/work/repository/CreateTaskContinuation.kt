/*
 * Wraps one createTask call on the repository's api as a suspend invokable that holds its request.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.coordinator.CreateCoordinatorTaskRequest

class CreateTaskContinuation(
    private val repository: AccountService,
    private val request: CreateCoordinatorTaskRequest,
) {
    suspend operator fun invoke(): CoordinatorPlanningTaskDto = repository.api.createTask(request)
}
