/*
 * Invoking fetches detail for the stored userId through service.api.
 */
package app.work.repository

class FetchUserDetail internal constructor(private val service: CuratorRepository, private val userId: String) {
    suspend operator fun invoke() = service.api.getUserDetail(userId)
}
