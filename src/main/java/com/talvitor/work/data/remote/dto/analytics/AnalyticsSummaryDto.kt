/*
 * Serializable summary holding optional text plus raw JSON anomaly and recommendation lists.
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class AnalyticsSummaryDto(
    val headline: String? = null,
    val summary: String? = null,
    val anomalies: List<JsonElement> = emptyList(),
    val recommendations: List<JsonElement> = emptyList(),
)
