package com.talvitor.work.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A member of the company with role, working roles, what the viewer may change for them, and the
 * objects they work on. A missing active means active; missing objects mean none.
 */
@Serializable
data class CompanyMember(
    @SerialName("user_id") val userId: String,
    val role: String,
    val active: Boolean = true,
    @SerialName("working_roles") val workingRoles: List<String>,
    @SerialName("roles_revision") val rolesRevision: Int,
    @SerialName("can_assign_working_roles") val canAssignWorkingRoles: Boolean,
    @SerialName("can_manage_objects") val canManageObjects: Boolean,
    @SerialName("can_revoke") val canRevoke: Boolean,
    val objects: List<String> = emptyList(),
)
