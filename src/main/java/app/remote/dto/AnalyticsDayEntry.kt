/*
 * One day's analytics counts and hours, read from snake_case JSON keys; any missing key decodes as
 * zero.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsDayEntry(
    val date: String,
    val photos: Int = 0,
    val shifts: Int = 0,
    @SerialName("work_hours") val workHours: Double = 0.0,
    @SerialName("idle_hours") val idleHours: Double = 0.0
)
