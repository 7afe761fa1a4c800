package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Result of recomputing a person's month: the earnings made and the days with no format chosen. */
@Serializable
data class F3EarningCalculationDto(
    val earnings: List<F3EarningDto> = emptyList(),
    @SerialName("unclassified_days") val unclassifiedDays: List<Map<String, String>> = emptyList(),
)
