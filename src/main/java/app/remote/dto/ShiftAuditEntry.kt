/*
 * Holds one audit record of a change to a shift, decoded from snake_case JSON keys, with the old
 * and new values kept as raw JSON objects.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only id and action are required, and any other missing key decodes to null through its default.
 */
@Serializable
data class ShiftAuditEntry(
    val id: String,
    val action: String,
    @SerialName("performed_by_name") val performedByName: String? = null,
    @SerialName("performed_by_role") val performedByRole: String? = null,
    @SerialName("old_values") val oldValues: JsonObject? = null,
    @SerialName("new_values") val newValues: JsonObject? = null,
    val reason: String? = null,
    @SerialName("created_at") val createdAt: String? = null
)
