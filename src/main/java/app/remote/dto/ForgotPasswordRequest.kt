/*
 * Serializable request body carrying the phone number for password recovery.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(
    val phone: String,
)
