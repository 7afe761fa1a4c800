/*
 * Serializable analytics payload holding a period string and day entries, which decode to an empty
 * list when absent.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsResponse(
    val period: String,
    val days: List<AnalyticsDayEntry> = emptyList(),
)
