package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/**
 * Тикет поддержки (support/tickets).
 */
@Serializable
data class SupportTicket(
    val id: String,
    val subject: String = "",
    val status: SupportTicketStatus = SupportTicketStatus.OPEN,
    val priority: TicketPriority = TicketPriority.MEDIUM,
)
