package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Очередь обращений в поддержку со счётчиками.
 */
@Serializable
data class SupportInboxResponse(
    val items: List<SupportRequestDTO> = emptyList(),
    @SerialName("waiting_count") val waitingCount: Int = 0,
    @SerialName("in_progress_count") val inProgressCount: Int = 0,
    val categories: List<String> = emptyList(),
)
