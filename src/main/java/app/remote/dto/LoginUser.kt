/*
 * Serializable user record from login; only id and phone are required, and role falls back to
 * installer when missing.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class LoginUser(
    val id: String,
    val phone: String,
    val role: String = "installer",
    val firstName: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val shortId: String? = null,
    val foremanId: String? = null,
    val email: String? = null,
    val username: String? = null
)
