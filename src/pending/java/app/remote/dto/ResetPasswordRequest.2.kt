package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * DTO сброса пароля: код подтверждения + новый пароль.
 */
@Serializable
data class ResetPasswordRequest(
    val phone: String,
    val code: String,
    val newPassword: String,
)
