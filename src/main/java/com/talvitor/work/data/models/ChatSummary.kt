/*
 * Holds one ticket chat's preview: its last message, optional date, and unread and total counts.
 */
package com.talvitor.work.data.models

import java.time.OffsetDateTime

data class ChatSummary(
    val ticketId: String,
    val lastMessage: String,
    val lastMessageDate: OffsetDateTime?,
    val unreadCount: Int,
    val messageCount: Int,
    val userName: String? = null,
    val userPhone: String? = null
)
