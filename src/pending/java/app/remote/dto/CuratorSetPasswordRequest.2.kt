package app.remote.dto

import kotlinx.serialization.Serializable

/** Смена пароля пользователю куратором. */
@Serializable
data class CuratorSetPasswordRequest(
    val userId: String,
    val newPassword: String
)
