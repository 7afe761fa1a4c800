/*
 * Request body carrying a new full name, serialized under the key fullName.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNameRequest(
    val fullName: String
)
