/*
 * Serializable wrapper that carries a list of foreman photo records.
 */
package com.talvitor.work.data.remote.dto.team

import kotlinx.serialization.Serializable

/**
 * A payload without a photos key decodes to an empty list.
 */
@Serializable
data class ForemanPhotosResponse(
    val photos: List<ForemanPhotoDto> = emptyList(),
)
