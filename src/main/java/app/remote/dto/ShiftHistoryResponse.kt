/*
 * Wraps shift history items decoded from JSON.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * items has no default, so JSON without that key fails to decode.
 */
@Serializable
data class ShiftHistoryResponse(
    val items: List<ShiftHistoryItem>
)
