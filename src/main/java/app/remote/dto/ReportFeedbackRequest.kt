/*
 * Request body for report feedback; rating is optional and defaults to null.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReportFeedbackRequest(
    val feedback: String,
    val rating: Int? = null
)
