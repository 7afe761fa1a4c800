/*
 * Retrieves support tickets through the curator repository's api each time it is invoked.
 */
package app.work.repository

class SupportTicketsFetch(private val owner: CuratorRepository) {
    suspend operator fun invoke() = owner.api.getSupportTickets()
}
