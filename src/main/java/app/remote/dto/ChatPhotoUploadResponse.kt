/*
 * Holds the photo URL returned after a chat photo upload.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatPhotoUploadResponse(@SerialName("photo_url") val photoUrl: String)
