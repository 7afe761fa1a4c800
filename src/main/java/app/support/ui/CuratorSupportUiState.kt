package app.support.ui

import com.talvitor.work.data.models.SupportTicket
import com.talvitor.work.data.models.SupportTicketStatus

/** The curator's support screen: every ticket and the three status groups of the filter chips. */
data class CuratorSupportUiState(
    val isLoading: Boolean,
    val allTickets: List<SupportTicket>,
    val openTickets: List<SupportTicket>,
    val inProgressTickets: List<SupportTicket>,
    val resolvedTickets: List<SupportTicket>,
    val error: String?,
)

/** The filter chips of the curator's support screen. */
enum class TicketFilter { ALL, OPEN, IN_PROGRESS, RESOLVED }

/** The tickets [filter] shows. Closed tickets count as resolved. */
fun CuratorSupportUiState.ticketsFor(filter: TicketFilter): List<SupportTicket> = when (filter) {
    TicketFilter.ALL -> allTickets
    TicketFilter.OPEN -> openTickets
    TicketFilter.IN_PROGRESS -> inProgressTickets
    TicketFilter.RESOLVED -> resolvedTickets
}

internal fun isResolved(ticket: SupportTicket) =
    ticket.status == SupportTicketStatus.RESOLVED || ticket.status == SupportTicketStatus.CLOSED

/** The support screen's status filter by the name the shared state setters use. */
typealias SupportStatusFilter = TicketFilter
