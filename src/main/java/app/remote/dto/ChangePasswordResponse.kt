/*
 * Decodes a reply holding only a message string, which must be present.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordResponse(
    val message: String,
)
