package app.work.repository

/**
 * Takes no arguments; each invoke fetches the created tasks again.
 */
class CreatedTasksCall(
    private val repository: TeamRepository,
) {
    suspend operator fun invoke() = repository.api.getCreatedTasks()
}
