package com.talvitor.work.data.remote.dto.curator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A support ticket in the curator's lists: who wrote it, its subject and status, and the last message. */
@Serializable
data class CuratorSupportTicketDto(
    val id: String,
    val subject: String? = null,
    val status: String? = null,
    val priority: String? = null,
    @SerialName("userName") val userName: String? = null,
    @SerialName("userPhone") val userPhone: String? = null,
    @SerialName("last_message") val lastMessage: String? = null,
    @SerialName("messages_count") val messagesCount: Int = 0,
) {
    /** The last message as one line of at most 120 characters; empty when there is none. */
    val lastMessageSnippet: String get() = lastMessage?.replace('\n', ' ')?.let { if (it.length > 120) it.take(119) + "…" else it } ?: ""
}
