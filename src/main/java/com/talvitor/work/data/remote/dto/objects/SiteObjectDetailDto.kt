package com.talvitor.work.data.remote.dto.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A site object with what its detail page shows: status, people and photos on it today, reports. */
@Serializable
data class SiteObjectDetailDto(
    val id: String,
    val name: String,
    val address: String? = null,
    val status: String = "active",
    val description: String = "",
    val comments: String = "",
    @SerialName("coordinator_name") val coordinatorName: String = "",
    val measurements: Map<String, String> = emptyMap(),
    @SerialName("photo_urls") val photoUrls: List<String> = emptyList(),
    @SerialName("segments_today") val segmentsToday: List<SegmentDto> = emptyList(),
    @SerialName("active_workers") val activeWorkers: List<WorkerOnSiteDto> = emptyList(),
    @SerialName("active_workers_count") val activeWorkersCount: Int = 0,
    @SerialName("shifts_today") val shiftsToday: Int = 0,
    @SerialName("total_photos") val totalPhotos: Int = 0,
    @SerialName("recent_photos") val recentPhotos: List<ObjectPhotoDto> = emptyList(),
    val reports: List<ObjectReportDto> = emptyList(),
    @SerialName("creator_name") val creatorName: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
