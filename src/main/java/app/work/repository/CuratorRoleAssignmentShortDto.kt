package app.work.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One role a user was given: the role, who gave it and when. */
@Serializable
data class CuratorRoleAssignmentShortDto(
    val role: String,
    @SerialName("assigned_by") val assignedBy: String? = null,
    @SerialName("assigned_at") val assignedAt: String? = null,
)
