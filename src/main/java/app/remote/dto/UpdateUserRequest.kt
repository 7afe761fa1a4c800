package app.remote.dto

import kotlinx.serialization.Serializable

/** Редактирование пользователя (без смены пароля — только имя/email). */
@Serializable
data class UpdateUserRequest(
    val name: String? = null,
    val email: String? = null
)
