/*
 * Serializable payload pairing an optional site with lists of team, recent photos, recent reports
 * and active batches, for decoding with kotlinx.serialization.
 */
package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent JSON keys give a null site or empty lists; the snake_case
 * keys map through SerialName.
 */
@Serializable
data class CoordinatorObjectFullDto(
    val site: CoordinatorSiteShortDto? = null,
    val team: List<CoordinatorTeamShortDto> = emptyList(),
    @SerialName("recent_photos") val recentPhotos: List<TeamMemberPhotoDto> = emptyList(),
    @SerialName("recent_reports") val recentReports: List<CoordinatorReportShortDto> = emptyList(),
    @SerialName("active_batches") val activeBatches: List<CoordinatorActiveBatchDto> = emptyList(),
)
