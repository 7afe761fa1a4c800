package com.talvitor.work.data.remote.dto.brand

import kotlinx.serialization.Serializable

/**
 * Body of brand/active-role; role is the lowercase wire name of the chosen UserRole.
 */
@Serializable
data class SetActiveRoleIn(
    val role: String,
)
