/*
 * Request body carrying a single role name under the key role.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChangeRoleRequest(
    val role: String,
)
