package com.talvitor.work.data.models

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Сообщение чата тикета. [createdAt] — ISO-8601.
 */
@Serializable
data class ChatMessageDTO(
    val id: String,
    val text: String? = null,
    @SerialName("photo_url") val photoUrl: String? = null,
    @SerialName("voice_url") val voiceUrl: String? = null,
    @SerialName("voice_duration") val voiceDuration: Int? = null,
    @SerialName("created_at") val createdAt: String = "",
) {
    companion object {
        /** ISO-8601 со смещением, а без смещения — как UTC; null, если строка не разбирается. */
        fun parseISO8601WithFallback(value: String): OffsetDateTime? =
            runCatching { OffsetDateTime.parse(value) }.getOrNull()
                ?: runCatching { LocalDateTime.parse(value).atOffset(ZoneOffset.UTC) }.getOrNull()
    }
}
