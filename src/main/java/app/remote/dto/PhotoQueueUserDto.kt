package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only userId is required; absent counts decode as 0, other absent fields as null.
 */
@Serializable
data class PhotoQueueUserDto(
    val userId: String,
    val fullName: String? = null,
    val phone: String? = null,
    val appVersion: String? = null,
    val platform: String? = null,
    val pending: Int = 0,
    val unresolved: Int = 0,
    val oldestTakenAt: String? = null,
    val lastSeenAt: String? = null,
    val flushRequestedAt: String? = null,
)
