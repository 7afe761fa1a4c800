package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.Serializable

/**
 * Ответ «лента фото» координатора.
 */
@Serializable
data class CoordinatorPhotosResponse(
    val photos: List<CoordinatorPhotoDto> = emptyList(),
)
