package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Roles is a list of strings, and email and inviteCode may be omitted.
 */
@Serializable
data class SignUpRequest(
    val phone: String,
    val password: String,
    val firstName: String,
    val lastName: String,
    val roles: List<String>,
    val email: String? = null,
    val inviteCode: String? = null,
)
