package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Each counter is optional; a missing one stays 0.
 */
@Serializable
data class IdleAllResponse(
    val started: Int = 0,
    val skipped: Int = 0,
    val delivered: Int = 0,
)
