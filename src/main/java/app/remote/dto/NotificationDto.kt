/*
 * Serializable notification in which every field except id has a default, so a payload with only
 * an id decodes as a "general", "info"-priority item.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * markAsRead copies its argument, not the receiver, with readAt set to "read"; because that is
 * non-null, the copy counts as read.
 */
@Serializable
data class NotificationDto(
    val id: String,
    val type: String = "general",
    val title: String? = null,
    val body: String? = null,
    val data: Map<String, String> = emptyMap(),
    val priority: String = "info",
    @SerialName("created_at") val createdAt: String = "",
    /** Отметка о прочтении; null — не прочитано. */
    @SerialName("read_at") val readAt: String? = null,
) {
    /** Копия уведомления, отмеченная как прочитанная. */
    fun markAsRead(notification: NotificationDto): NotificationDto =
        notification.copy(
            readAt = "read",
        )
}
