package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ThreadListResponse(
    val items: List<ThreadDTO> = emptyList(),
)
