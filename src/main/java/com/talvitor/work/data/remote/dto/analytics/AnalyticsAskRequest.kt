/*
 * Serializable request body with a question and a period that defaults to "30d".
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsAskRequest(
    val question: String,
    val period: String = "30d",
)
