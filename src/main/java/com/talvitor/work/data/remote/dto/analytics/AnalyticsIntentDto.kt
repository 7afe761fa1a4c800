/*
 * Holds an analytics intent; filters stay an untyped JsonObject, so no schema is enforced on them,
 * and every field may be null.
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AnalyticsIntentDto(
    val entity: String? = null,
    val filters: JsonObject? = null,
    val explanation: String? = null,
)
