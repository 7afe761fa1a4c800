/*
 * Review request holding a required status string and a comment that defaults to null.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PhotoReviewRequest(
    val status: String,
    val comment: String? = null,
)
