package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One piece of the user's content (a photo) as ContentLoader's refresh walks them. */
@Serializable
data class ContentItem(
    val id: String,
    val url: String? = null,
    @SerialName("shift_id") val shiftId: String? = null,
)
