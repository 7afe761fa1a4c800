/*
 * Wraps the audit entries returned for one shift.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing entries key decodes to an empty list.
 */
@Serializable
data class ShiftAuditResponse(
    @SerialName("shift_id") val shiftId: String,
    val entries: List<ShiftAuditEntry> = emptyList()
)
