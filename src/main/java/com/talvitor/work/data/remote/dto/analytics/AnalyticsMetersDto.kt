package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so missing JSON keys still decode.
 */
@Serializable
data class AnalyticsMetersDto(
    /** Суммарное количество метров. */
    val total: Double? = null,
    /** Количество записей. */
    val entries: Int? = null,
)
