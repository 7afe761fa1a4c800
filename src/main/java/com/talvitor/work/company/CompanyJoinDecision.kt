package com.talvitor.work.company

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A decision on a join request at the request's revision; working roles are given on approval.
 */
@Serializable
data class CompanyJoinDecision(
    val decision: String,
    val revision: Int,
    @SerialName("working_roles") val workingRoles: List<String>? = null,
)
