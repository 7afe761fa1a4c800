package app.remote.dto

import kotlinx.serialization.Serializable

/** DTO запроса обновления профиля. */
@Serializable
data class UpdateProfileRequest(
    val fullName: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null
)
