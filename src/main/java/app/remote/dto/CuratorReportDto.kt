/*
 * Models a report as received over JSON, with snake_case keys mapped to Kotlin properties.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and user_id are required when decoding; any other absent key takes its default, so
 * missing photo_urls becomes an empty list.
 */
@Serializable
data class CuratorReportDto(
    @SerialName("id")              val id: String,
    @SerialName("user_id")         val userId: String,
    @SerialName("site_object_id")  val siteObjectId: String? = null,
    @SerialName("title")           val title: String? = null,
    @SerialName("content")         val content: String? = null,
    @SerialName("photo_urls")      val photoUrls: List<String> = emptyList(),
    @SerialName("feedback")        val feedback: String? = null,
    @SerialName("rating")          val rating: Int? = null,
    @SerialName("created_at")      val createdAt: String? = null,
)
