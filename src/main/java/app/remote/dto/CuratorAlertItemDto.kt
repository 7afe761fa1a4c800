/*
 * Serializable curator alert: id, kind, severity, title and description must be present in the
 * JSON, while the other fields default to null when absent.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The optional fields are read from snake_case keys such as created_at and deep_link.
 */
@Serializable
data class CuratorAlertItemDto(
    val id: String,
    val kind: String,
    val severity: String,
    val title: String,
    val description: String,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("actor_user_id") val actorUserId: String? = null,
    @SerialName("actor_name") val actorName: String? = null,
    @SerialName("resource_id") val resourceId: String? = null,
    @SerialName("resource_type") val resourceType: String? = null,
    @SerialName("deep_link") val deepLink: String? = null,
)
