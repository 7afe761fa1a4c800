package com.talvitor.work.data.remote.dto.driver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One driver as the logistician opens them: the open shift (null when off shift), the routes, and
 * the finished shifts, newest first.
 */
@Serializable
data class DriverDetailDto(
    val id: String,
    @SerialName("full_name") val fullName: String,
    val phone: String? = null,
    @SerialName("active_shift") val activeShift: DriverShiftDto? = null,
    val routes: List<RouteOutDto> = emptyList(),
    @SerialName("shift_history") val shiftHistory: List<DriverShiftDto> = emptyList(),
) {
    /** The driver himself (name and phone) as the detail's top bar reads him. */
    val driver: DriverDetailDto get() = this

    /** His name, as the top bar reads it. */
    val name: String get() = fullName
}
