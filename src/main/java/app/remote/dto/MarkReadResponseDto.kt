/*
 * Decoded mark-read result; missing status or count fall back to an empty string and zero.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MarkReadResponseDto(
    val status: String = "",
    val updated: Int = 0
)
