package app.remote.dto

import kotlinx.serialization.Serializable

/** Break start request */
@Serializable
data class BreakStartRequest(
    val type: String,
)
