package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A coordinator's report: its date, text and photos. */
@Serializable
data class CoordinatorReportDto(
    val id: String = "",
    @SerialName("report_date") val reportDate: String? = null,
    val content: String = "",
    @SerialName("photo_urls") val photoUrls: List<String> = emptyList(),
)
