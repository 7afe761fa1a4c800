/*
 * Holds aggregate analytics totals decoded from snake_case JSON by kotlinx.serialization; every
 * field is nullable and defaults to null, so a missing key decodes to null rather than failing.
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each duration arrives twice, as raw seconds in a Long and as a preformatted string; fields
 * without SerialName use their Kotlin property names as JSON keys.
 */
@Serializable
data class AnalyticsTotalsDto(
    val people: Int? = null,
    @SerialName("on_shift_now") val onShiftNow: Int? = null,
    val shifts: Int? = null,
    @SerialName("accounted_seconds") val accountedSeconds: Long? = null,
    @SerialName("accounted_human") val accountedHuman: String? = null,
    @SerialName("idle_seconds") val idleSeconds: Long? = null,
    @SerialName("idle_human") val idleHuman: String? = null,
    val photos: Int? = null,
    @SerialName("photos_per_shift") val photosPerShift: Double? = null,
    val meters: Double? = null
)
