/*
 * Models one curator activity event decoded from JSON, mapping snake_case keys to properties and
 * deriving a short time label from its timestamp.
 */
package com.talvitor.work.data.remote.dto.curator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults below; id has none, so decoding fails without it.
 */
@Serializable
data class CuratorActivityEventDto(
    val id: String,
    val kind: String = "",
    @SerialName("created_at") val createdAt: String? = null,
    val title: String = "",
    val subtitle: String? = null,
    @SerialName("actor_name") val actorName: String? = null,
    @SerialName("actor_user_id") val actorUserId: String? = null,
    @SerialName("object_name") val objectName: String? = null,
    @SerialName("object_id") val objectId: String? = null,
    @SerialName("thumb_url") val thumbUrl: String? = null,
    val amount: Double? = null,
    @SerialName("deep_link") val deepLink: String? = null,
    val severity: String? = "info"
) {
    /** "HH:MM" из ISO created_at. */
    fun getTimeLabel(): String {
        val ts = createdAt ?: return ""
        val tIdx = ts.indexOf('T')
        // Requires a T past index 0 and five characters after it; for xT09:30, tIdx is 1 and the
        // label is 09:30.
        if (tIdx <= 0 || ts.length < tIdx + 6) return ""
        return ts.substring(tIdx + 1, tIdx + 6)
    }
}
