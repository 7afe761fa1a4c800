/*
 * Fetches one user's role assignment history through the curator repository's api.
 */
package app.work.repository

class UserRoleHistoryContinuation(
    private val repository: CuratorRepository,
    private val userId: String,
) {
    suspend operator fun invoke(): List<CuratorRoleAssignmentShortDto> = repository.api.getUserRoleHistory(userId)
}
