package com.talvitor.work.data.remote.dto.brand

import kotlinx.serialization.Serializable

/**
 * One role the signed-in user holds, as brand/my-roles lists it. role is the wire name
 * ("installer", "senior_worker"); RoleRepository turns it into a UserRole by its uppercase name.
 */
@Serializable
data class RoleAssignmentDto(
    val role: String,
    val active: Boolean = false,
    val userId: String? = null,
    val assignedAt: String? = null,
)
