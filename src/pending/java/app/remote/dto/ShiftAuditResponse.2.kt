/*
 * Serializable shift audit listing a shift id and its entries, which decode to an empty list when
 * absent.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ShiftAuditResponse(
    val shiftId: String,
    val entries: List<ShiftAuditEntry> = emptyList(),
)
