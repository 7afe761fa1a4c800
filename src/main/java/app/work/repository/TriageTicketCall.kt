/*
 * Passes one ticket id to triageTicket on AiRepository2's api when invoked.
 */
package app.work.repository

class TriageTicketCall(val repository: AiRepository2, val ticketId: String) {
    suspend operator fun invoke() = repository.api.triageTicket(ticketId)

}
