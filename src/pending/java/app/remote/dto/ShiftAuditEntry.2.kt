/*
 * Serializable audit entry for a shift, recording the action, who performed it and in what role,
 * old and new values as raw JSON objects, a reason and a time.
 */
package app.remote.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ShiftAuditEntry(
    val id: String,
    val action: String,
    val performedByName: String? = null,
    val performedByRole: String? = null,
    val oldValues: JsonObject? = null,
    val newValues: JsonObject? = null,
    val reason: String? = null,
    val createdAt: String? = null,
)
