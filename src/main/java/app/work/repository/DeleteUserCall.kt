/*
 * Calls deleteUser on the curator repository's api with one user id.
 */
package app.work.repository

class DeleteUserCall(val repository: CuratorRepository, val userId: String) {
    suspend operator fun invoke() = repository.api.deleteUser(userId)

}
