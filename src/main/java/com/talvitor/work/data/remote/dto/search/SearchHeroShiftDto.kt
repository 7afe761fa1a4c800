/*
 * Describes one shift record decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * onto properties; every property has a default, so an absent key decodes to null, zero or false.
 */
package com.talvitor.work.data.remote.dto.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Timestamps stay raw strings here, so any parsing falls to callers.
 */
@Serializable
data class SearchHeroShiftDto(
    @SerialName("start_at") val startAt: String? = null,
    @SerialName("elapsed_seconds") val elapsedSeconds: Long = 0L,
    @SerialName("object_name") val objectName: String? = null,
    val state: String? = null,
    @SerialName("state_since") val stateSince: String? = null,
    @SerialName("photos_count") val photosCount: Int = 0,
    @SerialName("last_photo_at") val lastPhotoAt: String? = null,
    @SerialName("no_photo_3h") val noPhoto3h: Boolean = false,
    @SerialName("earned_today") val earnedToday: Double = 0.0,
)
