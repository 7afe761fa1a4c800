/*
 * Holds analytics facts decoded from JSON; absent period or totals stay null, absent people become
 * an empty list.
 */
package com.talvitor.work.data.remote.dto.analytics

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsFactsDto(
    val period: AnalyticsPeriodDto? = null,
    val totals: AnalyticsTotalsDto? = null,
    val people: List<AnalyticsPersonDto> = emptyList(),
)
