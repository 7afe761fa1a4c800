package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

@Serializable
data class MuteRequest(
    val muted: Boolean,
)
