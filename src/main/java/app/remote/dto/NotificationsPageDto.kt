/*
 * Page of notifications; a missing items field decodes as an empty list.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsPageDto(
    val items: List<NotificationDto> = emptyList(),
)
