package com.talvitor.work.data.remote.dto.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Последняя смена найденного сотрудника. */
@Serializable
data class SearchHeroLastShiftDto(
    val date: String? = null,
    @SerialName("finish_at") val finishAt: String? = null,
    @SerialName("duration_hours") val durationHours: Double? = null,
    @SerialName("object_name") val objectName: String? = null,
    @SerialName("photos_count") val photosCount: Int = 0,
)
