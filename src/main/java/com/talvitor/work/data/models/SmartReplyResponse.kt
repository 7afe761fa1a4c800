package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** The AI's reply suggestions for one message. */
@Serializable
data class SmartReplyResponse(
    val replies: List<SmartReplyDto> = emptyList(),
)
