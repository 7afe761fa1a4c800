/*
 * Serializable reply to a mutation, keyed by a shift id.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * newState decodes as null when the JSON has no new_state key.
 */
@Serializable
data class CyraFenMutationResponse(
    val status: String,
    @SerialName("shift_id") val shiftId: String,
    @SerialName("new_state") val newState: JsonObject? = null,
)
