package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One photo of an AI photo search as its card shows it (aiPhotoCardContent); aiScore is 0-100. */
@Serializable
data class AiPhotoSearchResultItem(
    val id: String,
    @SerialName("photo_url") val photoUrl: String = "",
    @SerialName("user_name") val userName: String? = null,
    @SerialName("site_object_name") val siteObjectName: String? = null,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("ai_score") val aiScore: Int? = null,
    @SerialName("ai_category") val aiCategory: String? = null,
    @SerialName("ai_comment") val aiComment: String? = null,
)
