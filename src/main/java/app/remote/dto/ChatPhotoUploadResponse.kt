package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * photoUrl has no default, so decoding fails when it is missing.
 */
@Serializable
data class ChatPhotoUploadResponse(val photoUrl: String)
