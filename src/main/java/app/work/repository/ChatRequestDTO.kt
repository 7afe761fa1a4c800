/*
 * Serializable chat request record; only id must be supplied, and the other fields default to
 * empty strings or null.
 */
package app.work.repository

import kotlinx.serialization.Serializable

@Serializable
data class ChatRequestDTO(
    val id: String, val fromUserId: String = "", val fromUserName: String = "",
    val fromUserRole: String? = null, val fromUserAvatar: String? = null,
    val firstMessage: String? = null, val createdAt: String? = null,
)
