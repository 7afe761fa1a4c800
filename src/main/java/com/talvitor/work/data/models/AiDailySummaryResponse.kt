package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The AI's summary of the day: a headline, the text, what looks wrong, and what to do. */
@Serializable
data class AiDailySummaryResponse(
    val headline: String = "",
    val summary: String = "",
    val anomalies: List<Anomaly> = emptyList(),
    val recommendations: List<String> = emptyList(),
    val cached: Boolean = false,
    @SerialName("raw_stats") val rawStats: AiRawStatsDto? = null,
) {
    /** One thing out of the ordinary: its type, and the user, object or value it concerns. */
    @Serializable
    data class Anomaly(
        val type: String = "",
        val user: String? = null,
        val `object`: String? = null,
        val value: String? = null,
    )
}
