package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Wire-формат отчёта мастера.
 */
@Serializable
data class CuratorReportDto(
    val id: String,
    val userId: String,
    val siteObjectId: String? = null,
    val title: String? = null,
    /** HTML-контент отчёта. */
    val content: String? = null,
    val photoUrls: List<String> = emptyList(),
    val feedback: String? = null,
    val rating: Int? = null,
    val createdAt: String? = null,
)
