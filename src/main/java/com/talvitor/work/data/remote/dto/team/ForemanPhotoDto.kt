package com.talvitor.work.data.remote.dto.team

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Фото в ленте бригадира. [aiScore] ниже 60 подсвечивается.
 */
@Serializable
data class ForemanPhotoDto(
    val id: String = "",
    val status: String = "",
    @SerialName("ai_score") val aiScore: Int? = null,
    val comment: String? = null,
    /** "hourly", "problem" or "question". */
    val category: String? = null,
    @SerialName("user_name") val userName: String? = null,
    @SerialName("photo_url") val photoUrl: String? = null,
)
