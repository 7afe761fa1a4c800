/*
 * Serializable request body for resetting a password by phone.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * newPassword is sent under the JSON key new_password.
 */
@Serializable
data class ResetPasswordRequest(
    val phone: String,
    val code: String,
    @SerialName("new_password") val newPassword: String,
)
