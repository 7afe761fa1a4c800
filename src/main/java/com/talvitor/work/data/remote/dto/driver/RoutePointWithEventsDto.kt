package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A route point with what the driver recorded at it (arrival, delivery, a problem). */
@Serializable
data class RoutePointWithEventsDto(
    val id: String,
    val address: String? = null,
    val status: String = "pending",
    val events: List<DriverPointEventDto> = emptyList(),
)

/** One event the driver recorded at a point: when, where (with the fix's accuracy), a note and a photo. */
@Serializable
data class DriverPointEventDto(
    val id: String = "",
    val kind: String = "",
    @SerialName("occurred_at") val occurredAt: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    @SerialName("accuracy_meters") val accuracyMeters: Double? = null,
    val notes: String? = null,
    @SerialName("photo_url") val photoUrl: String? = null,
)
