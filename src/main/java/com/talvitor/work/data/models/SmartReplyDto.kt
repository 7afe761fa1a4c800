package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** A suggested reply to a chat message; [tone] is "agree", "delay" or "reject". */
@Serializable
data class SmartReplyDto(
    val text: String,
    val tone: String? = null,
)
