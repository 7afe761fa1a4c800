/*
 * Request body selecting a summary period, optionally narrowed to one day and one user.
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsSummaryRequest(
    val period: String = "today",
    val day: String? = null,
    @SerialName("user_id") val userId: String? = null,
)
