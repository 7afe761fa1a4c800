/*
 * Mutation result for a shift; newState stays an untyped JsonObject or null.
 */
package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class CyraFenMutationResponse(
    val status: String,
    val shiftId: String,
    val newState: JsonObject? = null
)
