/*
 * Holds one topic decoded from JSON by kotlinx.serialization. The snake_case keys, such as
 * unread_count, map onto camelCase properties.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except id and title has a default, so a payload without those keys still decodes,
 * but id and title must be present.
 */
@Serializable
data class TopicDTO(
    val id: String,
    val title: String,
    @SerialName("icon_key") val iconKey: String? = null,
    val color: String? = null,
    @SerialName("is_general") val isGeneral: Boolean = false,
    @SerialName("is_closed") val isClosed: Boolean = false,
    @SerialName("unread_count") val unreadCount: Int = 0,
    @SerialName("last_message_text") val lastMessageText: String? = null,
    @SerialName("last_message_sender") val lastMessageSender: String? = null,
    @SerialName("last_message_at") val lastMessageAt: String? = null
)
