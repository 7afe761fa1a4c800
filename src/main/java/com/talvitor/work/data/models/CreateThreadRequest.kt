/*
 * Request body for creating a chat thread, serialized with snake_case JSON keys.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only type and participantIds must be given; isForum defaults to false and the other fields to
 * null.
 */
@Serializable
data class CreateThreadRequest(
    val type: String,
    val name: String? = null,
    @SerialName("participant_ids") val participantIds: List<String>,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("is_forum") val isForum: Boolean = false,
    @SerialName("site_object_id") val siteObjectId: String? = null
)
