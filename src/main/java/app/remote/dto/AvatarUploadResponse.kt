/*
 * Serializable avatar upload reply carrying the URL read from the JSON key avatar_url.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvatarUploadResponse(
    @SerialName("avatar_url") val avatarUrl: String,
)
