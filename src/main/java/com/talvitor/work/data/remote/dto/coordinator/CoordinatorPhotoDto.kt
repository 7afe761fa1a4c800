package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Фото в ленте координатора. Пустой [photoUrl] — картинки нет.
 */
@Serializable
data class CoordinatorPhotoDto(
    val id: String = "",
    @SerialName("photo_url") val photoUrl: String = "",
    @SerialName("user_name") val userName: String? = null,
    @SerialName("user_phone") val userPhone: String? = null,
    @SerialName("user_role") val userRole: String? = null,
    val category: String = "",
    val status: String? = null,
    val comment: String? = null,
    val timestamp: String? = null,
)
