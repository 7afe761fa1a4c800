package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.Serializable

/**
 * Период: метка + даты начала и конца.
 * Все поля опциональны.
 */
@Serializable
data class AnalyticsPeriodDto(
    val label: String? = null,
    val from: String? = null,
    val to: String? = null,
)
