package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * category defaults to "general"; photoUrl stays null unless it is passed.
 */
@Serializable
data class CreateTicketRequest(
    val title: String,
    val category: String = "general",
    val text: String,
    @SerialName("photo_url") val photoUrl: String? = null
) {
    // Ticket in the "general" category without a photo
    constructor(title: String, text: String) : this(title, "general", text)
}
