/*
 * Decodes a role-change reply with a success flag and the user_id, old_role and new_role strings;
 * message may be absent and then stays null.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeRoleResponse(
    val success: Boolean,
    @SerialName("user_id") val userId: String,
    @SerialName("old_role") val oldRole: String,
    @SerialName("new_role") val newRole: String,
    val message: String? = null,
)
