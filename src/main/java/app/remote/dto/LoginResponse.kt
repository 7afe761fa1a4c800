package app.remote.dto

import kotlinx.serialization.Serializable

/** Ответ логина: токен и пользователь с ролью. */
@Serializable
data class LoginResponse(
    val token: String,
    val user: LoginUser
)
