/*
 * One role change, read from camelCase JSON keys.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only id, oldRole and newRole are required.
 */
@Serializable
data class RoleChangeEntry(
    val id: String,
    val oldRole: String,
    val newRole: String,
    val changedBy: String? = null,
    val changedByName: String? = null,
    val changedAt: String? = null
)
