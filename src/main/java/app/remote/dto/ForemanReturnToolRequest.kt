package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Foreman return tool request */
@Serializable
data class ForemanReturnToolRequest(
    @SerialName("transaction_id") val transactionId: String,
    @SerialName("return_condition") val returnCondition: String = "good",
    @SerialName("return_comment") val returnComment: String? = null,
    @SerialName("return_photo_url") val returnPhotoUrl: String? = null,
)
