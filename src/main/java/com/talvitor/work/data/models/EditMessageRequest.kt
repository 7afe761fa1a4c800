package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

@Serializable
data class EditMessageRequest(
    val text: String,
)
