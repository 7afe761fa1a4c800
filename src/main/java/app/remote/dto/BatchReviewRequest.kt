package app.remote.dto

import kotlinx.serialization.Serializable

/** Request for batch photo review */
@Serializable
data class BatchReviewRequest(
    val photoIds: List<String>,
    val action: String,
    val reason: String? = null,
)
