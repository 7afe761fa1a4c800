/*
 * Pairs one support ticket with its list of messages, using the shared data models.
 */
package app.remote.dto

import com.talvitor.work.data.models.SupportTicket
import com.talvitor.work.data.models.TicketMessage
import kotlinx.serialization.Serializable

@Serializable
data class TicketWithMessagesResponse(
    val ticket: SupportTicket,
    val messages: List<TicketMessage>
)
