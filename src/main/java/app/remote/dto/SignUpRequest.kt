/*
 * Registration request body: phone, password, first_name, last_name and a list of role strings are
 * required, while email and invite_code default to null.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpRequest(
    val phone: String,
    val password: String,
    @SerialName("first_name") val firstName: String,
    @SerialName("last_name") val lastName: String,
    val roles: List<String>,
    val email: String? = null,
    @SerialName("invite_code") val inviteCode: String? = null,
)
