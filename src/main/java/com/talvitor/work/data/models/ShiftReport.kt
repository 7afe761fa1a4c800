package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The shifts of a period (dates as yyyy-MM-dd, both days included) with their totals. */
@Serializable
data class ShiftReport(
    @SerialName("period_start") val periodStart: String,
    @SerialName("period_end") val periodEnd: String,
    val entries: List<ShiftReportEntry> = emptyList(),
    @SerialName("total_shifts") val totalShifts: Int = entries.size,
    @SerialName("total_work_hours") val totalWorkHours: Double = entries.sumOf { it.workHours },
    @SerialName("total_amount") val totalAmount: Double = entries.sumOf { it.totalAmount },
)
