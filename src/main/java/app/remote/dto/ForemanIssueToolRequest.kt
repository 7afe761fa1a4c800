package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Foreman issue tool request */
@Serializable
data class ForemanIssueToolRequest(
    @SerialName("tool_id") val toolId: String,
    @SerialName("installer_id") val installerId: String,
    val comment: String? = null,
    @SerialName("photo_url") val photoUrl: String? = null,
)
