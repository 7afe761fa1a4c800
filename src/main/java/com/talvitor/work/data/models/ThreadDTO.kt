package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Чат мессенджера. [type]: "direct" или "group"; [displayName] — название для показа.
 */
@Serializable
data class ThreadDTO(
    val id: String,
    val type: String = "direct",
    val name: String? = null,
    @SerialName("display_name") val displayName: String = "",
    val participants: List<ParticipantDTO> = emptyList(),
    @SerialName("last_message") val lastMessage: MessengerMessageDTO? = null,
    @SerialName("unread_count") val unreadCount: Int = 0,
    @SerialName("unread_mentions") val unreadMentions: Int = 0,
    @SerialName("is_pinned") val isPinned: Boolean = false,
    @SerialName("is_archived") val isArchived: Boolean = false,
    @SerialName("is_support") val isSupport: Boolean = false,
    @SerialName("is_mine") val isMine: Boolean = false,
    @SerialName("is_forum") val isForum: Boolean = false,
    @SerialName("created_by") val createdBy: String? = null,
    @SerialName("site_object_id") val siteObjectId: String? = null,
    @SerialName("pinned_message_text") val pinnedMessageText: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,
)
