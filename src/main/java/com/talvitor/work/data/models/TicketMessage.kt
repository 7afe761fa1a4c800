package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Сообщение в тикете поддержки. [createdAt] — миллисекунды эпохи.
 */
@Serializable
data class TicketMessage(
    val id: String,
    @SerialName("sender_name") val senderName: String = "",
    val message: String = "",
    @SerialName("is_from_support") val isFromSupport: Boolean = false,
    @SerialName("created_at") val createdAt: Long = 0,
)
