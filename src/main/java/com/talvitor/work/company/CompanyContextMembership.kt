package com.talvitor.work.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user's membership in the current company: role, working roles and their revision.
 */
@Serializable
data class CompanyContextMembership(
    @SerialName("user_id") val userId: String,
    val role: String,
    @SerialName("working_roles") val workingRoles: List<String>,
    @SerialName("roles_revision") val rolesRevision: Int,
)
