package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request for batch photo review */
@Serializable
data class BatchReviewRequest(
    @SerialName("photo_ids") val photoIds: List<String>,
    val action: String,
    val reason: String? = null,
)
