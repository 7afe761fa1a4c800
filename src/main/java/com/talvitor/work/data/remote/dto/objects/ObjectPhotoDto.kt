package com.talvitor.work.data.remote.dto.objects

import kotlinx.serialization.Serializable

/** A recent photo taken on a site object. */
@Serializable
data class ObjectPhotoDto(
    val id: String,
    val url: String = "",
)
