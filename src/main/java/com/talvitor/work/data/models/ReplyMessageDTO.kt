package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Сообщение, на которое отвечают, — в виде, в котором оно показывается над ответом.
 */
@Serializable
data class ReplyMessageDTO(
    val id: String,
    @SerialName("sender_name") val senderName: String = "",
    val text: String? = null,
    @SerialName("message_type") val messageType: String = "text",
    @SerialName("photo_url") val photoUrl: String? = null,
    val preview: String = "",
)
