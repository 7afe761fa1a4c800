/*
 * Holds the photo URL returned after a tool photo upload.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ToolPhotoUploadResponse(val photoUrl: String)
