/*
 * One page of notifications; a missing items key yields an empty list.
 */
package com.talvitor.work.data.remote.api

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsPageDto(
    val items: List<NotificationDto> = emptyList(),
)
