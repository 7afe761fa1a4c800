package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails without the first five fields; the others default to null.
 */
@Serializable
data class CuratorAlertItemDto(
    val id: String,
    val kind: String,
    val severity: String,
    val title: String,
    val description: String,
    val createdAt: String? = null,
    val actorUserId: String? = null,
    val actorName: String? = null,
    val resourceId: String? = null,
    val resourceType: String? = null,
    val deepLink: String? = null,
)
