package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One shift in a shift report: who worked, when, how the time splits (seconds) and what it earns.
 * The amount is the work time at [hourlyRate].
 */
@Serializable
data class ShiftReportEntry(
    @SerialName("shift_id") val shiftId: String,
    @SerialName("user_id") val userId: String,
    @SerialName("user_name") val userName: String,
    @SerialName("user_full_name") val userFullName: String? = null,
    @SerialName("user_role") val userRole: String? = null,
    @SerialName("shift_date") val shiftDate: String,
    @SerialName("object_name") val objectName: String? = null,
    @SerialName("total_seconds") val totalSeconds: Long = 0,
    @SerialName("work_seconds") val workSeconds: Long = 0,
    @SerialName("pause_seconds") val pauseSeconds: Long = 0,
    @SerialName("lunch_seconds") val lunchSeconds: Long = 0,
    @SerialName("smoke_break_seconds") val smokeBreakSeconds: Long = 0,
    @SerialName("idle_seconds") val idleSeconds: Long = 0,
    @SerialName("idle_reason") val idleReason: String? = null,
    @SerialName("hourly_rate") val hourlyRate: Double = 0.0,
    @SerialName("assigned_to") val assignedTo: String = "",
    @SerialName("total_amount") val totalAmount: Double = 0.0,
) {
    val workHours: Double get() = workSeconds / 3600.0
    val formattedTotalTime: String get() = formatSeconds(totalSeconds)
    val formattedWorkTime: String get() = formatSeconds(workSeconds)
    val formattedPauseTime: String get() = formatSeconds(pauseSeconds)
    val formattedIdleTime: String get() = formatSeconds(idleSeconds)

    companion object {
        /** Seconds as "Hч MMм", e.g. 9000 -> "2ч 30м". */
        fun formatSeconds(seconds: Long): String = "%dч %02dм".format(seconds / 3600, seconds % 3600 / 60)
    }
}
