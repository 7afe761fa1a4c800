package com.talvitor.work.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Уведомление; поля приходят в snake_case. `data` — произвольный payload уведомления.
@Serializable
data class NotificationDto(
    val id: String,
    val type: String = "general",
    val title: String? = null,
    val body: String? = null,
    val data: Map<String, String> = emptyMap(),
    val priority: String = "info",
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("read_at") val readAt: String? = null,
)
