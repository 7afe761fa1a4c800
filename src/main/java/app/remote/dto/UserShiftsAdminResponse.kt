/*
 * One user's shifts as AdminShiftDto items; a missing list decodes as empty.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserShiftsAdminResponse(
    val userId: String,
    val shifts: List<AdminShiftDto> = emptyList()
)
