/*
 * Invoking lists requests for the stored ownerId through service.api.
 */
package app.work.repository

class ListRequests internal constructor(private val service: LogistRepository, private val ownerId: String) {
    suspend operator fun invoke() = service.api.listRequests(ownerId)
}
