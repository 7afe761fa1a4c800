package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * success is the only required field; processed and total default to 0.
 */
@Serializable
data class BatchReviewResponse(
    val success: Boolean,
    val processed: Int = 0,
    val total: Int = 0,
)
