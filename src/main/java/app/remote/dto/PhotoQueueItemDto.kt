package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only clientPhotoId is required; retryCount defaults to zero and unresolved to false.
 */
@Serializable
data class PhotoQueueItemDto(
    val clientPhotoId: String,
    val takenAt: String? = null,
    val clientShiftId: String? = null,
    val status: String? = null,
    val retryCount: Int = 0,
    val unresolved: Boolean = false,
)
