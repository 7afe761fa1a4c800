package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** Puts a whole brigade into idle time with [reason]. */
@Serializable
data class BrigadeIdleRequest(
    val reason: String,
)
