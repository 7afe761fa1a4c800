/*
 * Response wrapper whose facts, summary and note each decode as null when missing.
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsSummaryResponse(
    val facts: AnalyticsFactsDto? = null,
    val summary: AnalyticsSummaryDto? = null,
    val note: String? = null,
)
