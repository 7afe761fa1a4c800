package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both fields are required, so decoding fails if either is missing.
 */
@Serializable
data class ChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String,
)
