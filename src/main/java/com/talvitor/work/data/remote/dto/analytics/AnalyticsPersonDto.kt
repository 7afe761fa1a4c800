/*
 * Holds one person's analytics record decoded from JSON with kotlinx.serialization, mapping
 * snake_case keys to properties and nesting time, photo, meter and idle-reason objects.
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes; absent numbers,
 * strings and nested objects become null, and absent idle reasons an empty list.
 */
@Serializable
data class AnalyticsPersonDto(
    @SerialName("user_id") val userId: String = "",
    val name: String? = null,
    val role: String? = null,
    @SerialName("app_version") val appVersion: String? = null,
    val shifts: Int? = null,
    @SerialName("on_shift_now") val onShiftNow: Boolean = false,
    @SerialName("objects_touched") val objectsTouched: Int? = null,
    val time: AnalyticsTimeDto? = null,
    val photos: AnalyticsPhotosDto? = null,
    @SerialName("idle_reasons") val idleReasons: List<AnalyticsIdleReasonDto> = emptyList(),
    val meters: AnalyticsMetersDto? = null,
    @SerialName("first_start") val firstStart: String? = null,
    @SerialName("last_seen") val lastSeen: String? = null,
)
