package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Расширенное обновление профиля (всё опционально).
 */
@Serializable
data class UpdateProfileExtendedRequest(
    val fullName: String? = null,
    val city: String? = null,
    val email: String? = null,
    val telegram: String? = null,
    val about: String? = null
)
