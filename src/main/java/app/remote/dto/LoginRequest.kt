package app.remote.dto

import kotlinx.serialization.Serializable

/** Логин по логину и паролю. */
@Serializable
data class LoginRequest(
    val login: String,
    val password: String
)
