/*
 * Serializable record of one role change from oldRole to newRole.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and both roles are required; changedBy, changedByName and changedAt decode as null when
 * absent.
 */
@Serializable
data class RoleChangeEntry(
    val id: String,
    @SerialName("old_role") val oldRole: String,
    @SerialName("new_role") val newRole: String,
    @SerialName("changed_by") val changedBy: String? = null,
    @SerialName("changed_by_name") val changedByName: String? = null,
    @SerialName("changed_at") val changedAt: String? = null,
)
