/*
 * Holds one route point for kotlinx.serialization, mapping snake_case JSON keys onto Kotlin
 * properties.
 */
package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Only seq, pointType and address are required when decoding; every other field falls back to null
 * when its key is absent.
 */
@Serializable
data class RoutePointIn(
    val seq: Int,
    @SerialName("point_type") val pointType: String,
    val address: String,
    @SerialName("scheduled_time") val scheduledTime: String? = null,
    @SerialName("site_object_id") val siteObjectId: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val cargo: String? = null,
    val notes: String? = null,
    @SerialName("batch_id") val batchId: String? = null,
)
