/*
 * Profile reply; every field, id included, is nullable with a null default, so any may be absent.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponse(
    val id: String? = null,
    val fullName: String? = null,
    val city: String? = null,
    val email: String? = null,
    val telegram: String? = null,
    val about: String? = null,
    val phone: String? = null
)
