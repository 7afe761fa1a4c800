/*
 * Loads the reports of one user, by id, from the curator API.
 */
package app.work.repository

class UserReportsLoader(
    private val curatorRepository: CuratorRepository,
    private val userId: String,
) {
    suspend fun load() =
        curatorRepository.api.getUserReports(userId)
}
