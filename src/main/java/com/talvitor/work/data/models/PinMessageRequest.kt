package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Закрепить сообщение в чате; null снимает закрепление.
 */
@Serializable
data class PinMessageRequest(
    @SerialName("message_id") val messageId: String? = null,
)
