package app.remote.dto

import kotlinx.serialization.Serializable

/** Foreman issue tool request */
@Serializable
data class ForemanIssueToolRequest(
    val toolId: String,
    val installerId: String,
    val comment: String? = null,
    val photoUrl: String? = null,
)
