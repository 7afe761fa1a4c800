/*
 * Serializable reply to an analytics question in which every field is optional, so absent keys
 * decode to null.
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The snake_case keys enough_data and used_numbers map through SerialName, and their values stay
 * raw JSON.
 */
@Serializable
data class AnalyticsAskResponse(
    val question: String? = null,
    val intent: AnalyticsIntentDto? = null,
    val resolved: AnalyticsResolvedDto? = null,
    val answer: JsonElement? = null,
    @SerialName("enough_data") val enoughData: JsonElement? = null,
    @SerialName("used_numbers") val usedNumbers: Map<String, JsonElement>? = null,
    val facts: AnalyticsFactsDto? = null,
)
