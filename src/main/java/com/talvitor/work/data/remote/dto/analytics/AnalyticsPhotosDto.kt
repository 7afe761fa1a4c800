/*
 * Carries photo analysis counts and an average score decoded from a remote payload.
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode as null instead of failing.
 */
@Serializable
data class AnalyticsPhotosDto(
    val total: Int? = null,
    @SerialName("really_analyzed") val reallyAnalyzed: Int? = null,
    val violations: Int? = null,
    val warnings: Int? = null,
    val rejected: Int? = null,
    val urgent: Int? = null,
    @SerialName("avg_score") val avgScore: Double? = null,
)
