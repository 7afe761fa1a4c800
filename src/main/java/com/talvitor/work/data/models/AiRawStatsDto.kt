package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Агрегированная статистика: счётчики и часы.
 * Все поля необязательны и по умолчанию нулевые.
 */
@Serializable
data class AiRawStatsDto(
    @SerialName("active_now") val activeNow: Int = 0,
    @SerialName("started_today") val startedToday: Int = 0,
    @SerialName("finished_today") val finishedToday: Int = 0,
    @SerialName("work_hours") val workHours: Double = 0.0,
    @SerialName("idle_hours") val idleHours: Double = 0.0,
    @SerialName("pause_hours") val pauseHours: Double = 0.0,
    @SerialName("computed_at") val computedAt: String? = null,
    // The figures of the summary card's stats block (AiSummaryCard's RawStatsCard).
    @SerialName("total_events") val totalEvents: Int = 0,
    @SerialName("sla_violations") val slaViolations: Int = 0,
    @SerialName("worst_user") val worstUser: String? = null,
    @SerialName("opened_pct") val openedPct: Int? = null,
    @SerialName("on_time_pct") val onTimePct: Double? = null,
    @SerialName("inactive_shelves_count") val inactiveShelvesCount: Int? = null,
    @SerialName("loader_types") val loaderTypes: List<String> = emptyList(),
)
