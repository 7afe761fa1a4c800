package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A coordinator's report on a user, with the photos uploaded for it. */
@Serializable
data class CreateReportRequest(
    @SerialName("user_id") val userId: String = "",
    val comment: String? = null,
    @SerialName("photo_urls") val photoUrls: List<String> = emptyList(),
    /** A titled report with its text items (the coordinator's report form). */
    val title: String? = null,
    val items: List<String> = emptyList(),
)
