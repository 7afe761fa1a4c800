package com.talvitor.work.data.remote.dto.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Сотрудник, найденный поиском, вместе с его текущей (`shift`) или последней (`last_shift`) сменой.
 */
@Serializable
data class SearchHeroDto(
    @SerialName("user_id") val userId: String = "",
    val name: String = "",
    val phone: String? = null,
    val role: String? = null,
    @SerialName("on_shift") val onShift: Boolean = false,
    val shift: SearchHeroShiftDto? = null,
    @SerialName("last_shift") val lastShift: SearchHeroLastShiftDto? = null,
    @SerialName("days_since_last_shift") val daysSinceLastShift: Int? = null,
    val stale: Boolean = false,
)
