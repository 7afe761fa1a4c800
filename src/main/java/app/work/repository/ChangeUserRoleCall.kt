package app.work.repository

import app.remote.dto.ChangeRoleRequest

/**
 * Stores the user and role; nothing is sent until invoke runs.
 */
class ChangeUserRoleCall(
    private val repository: CuratorRepository, private val userId: String, private val role: String,
) {
    /**
     * userId and role are both String, so a swap here still compiles.
     */
    suspend operator fun invoke() = repository.api.changeUserRole(userId, ChangeRoleRequest(role))
}
