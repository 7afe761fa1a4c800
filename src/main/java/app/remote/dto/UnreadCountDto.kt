package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * When count is absent from the input it falls back to 0, so a missing field and an explicit zero
 * look identical.
 */
@Serializable
data class UnreadCountDto(
    val count: Int = 0,
)
