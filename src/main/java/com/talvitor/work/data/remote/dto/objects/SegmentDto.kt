package com.talvitor.work.data.remote.dto.objects

import kotlinx.serialization.Serializable

/** A segment of a site object worked on today. */
@Serializable
data class SegmentDto(
    val id: String,
    val name: String = "",
)
