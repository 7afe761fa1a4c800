/*
 * Fetches the full foremen list through the curator repository's api.
 */
package app.work.repository

class ForemenFullAction(
    private val repo: CuratorRepository,
) {

    suspend operator fun invoke(): ForemenListResponse = repo.api.getForemenFull()
}
