package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only message may be absent and decodes as null; the other four fields are required.
 */
@Serializable
data class ChangeRoleResponse(
    val success: Boolean,
    val userId: String,
    val oldRole: String,
    val newRole: String,
    val message: String? = null,
)
