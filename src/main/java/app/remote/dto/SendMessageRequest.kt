/*
 * Serializable request body for sending a text message.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * By default the message is not internal and carries no photo url.
 */
@Serializable
data class SendMessageRequest(
    val text: String,
    @SerialName("is_internal") val isInternal: Boolean = false,
    @SerialName("photo_url") val photoUrl: String? = null,
)
