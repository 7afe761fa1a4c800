package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/**
 * Общее число непрочитанных сообщений.
 */
@Serializable
data class UnreadTotalResponse(
    val total: Int = 0,
)
