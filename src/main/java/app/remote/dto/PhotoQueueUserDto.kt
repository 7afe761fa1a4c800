/*
 * Describes one user's photo queue as a serializable record keyed by user_id, with snake_case JSON
 * names mapped to camelCase properties.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent counts decode as 0; absent text fields, including the timestamp strings, decode as null.
 */
@Serializable
data class PhotoQueueUserDto(
    @SerialName("user_id") val userId: String,
    @SerialName("full_name") val fullName: String? = null,
    val phone: String? = null,
    @SerialName("app_version") val appVersion: String? = null,
    val platform: String? = null,
    val pending: Int = 0,
    val unresolved: Int = 0,
    @SerialName("oldest_taken_at") val oldestTakenAt: String? = null,
    @SerialName("last_seen_at") val lastSeenAt: String? = null,
    @SerialName("flush_requested_at") val flushRequestedAt: String? = null,
)
