/*
 * Serializable queue entry keyed by the client-side photo id; when a field is absent from JSON,
 * retry count decodes as 0, unresolved as false, and the other optional fields as null.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotoQueueItemDto(
    @SerialName("client_photo_id") val clientPhotoId: String,
    @SerialName("taken_at") val takenAt: String? = null,
    @SerialName("client_shift_id") val clientShiftId: String? = null,
    val status: String? = null,
    @SerialName("retry_count") val retryCount: Int = 0,
    val unresolved: Boolean = false,
)
