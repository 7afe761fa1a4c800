package com.talvitor.work.data.remote.dto.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A report filed on a site object, with its photos. */
@Serializable
data class ObjectReportDto(
    val id: String,
    @SerialName("photo_urls") val photoUrls: List<String> = emptyList(),
)
