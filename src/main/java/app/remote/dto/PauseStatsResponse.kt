/*
 * Totals of pause, idle and work seconds for one installer, with per-shift averages.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PauseStatsResponse(
    val installerId: String,
    val installerName: String? = null,
    val totalShifts: Int = 0,
    val totalPauseSeconds: Long = 0,
    val totalIdleSeconds: Long = 0,
    val totalWorkSeconds: Long = 0,
    val avgPausePerShift: Double = 0.0,
    val avgIdlePerShift: Double = 0.0,
    val idlePercentage: Double = 0.0
)
