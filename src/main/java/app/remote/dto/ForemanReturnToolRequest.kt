package app.remote.dto

import kotlinx.serialization.Serializable

/** Foreman return tool request */
@Serializable
data class ForemanReturnToolRequest(
    val transactionId: String,
    val returnCondition: String = "good",
    val returnComment: String? = null,
    val returnPhotoUrl: String? = null,
)
