/*
 * Serializable request body pairing a user id with a new password; neither field has a default.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CuratorSetPasswordRequest(
    @SerialName("user_id")       val userId: String,
    @SerialName("new_password")  val newPassword: String,
)
