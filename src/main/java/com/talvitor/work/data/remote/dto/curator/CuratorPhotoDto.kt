package com.talvitor.work.data.remote.dto.curator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An installer's shift photo as the curator reviews it; status is "pending", "approved" or "rejected". */
@Serializable
data class CuratorPhotoDto(
    val id: String,
    @SerialName("shift_id") val shiftId: String? = null,
    @SerialName("user_id") val userId: String? = null,
    @SerialName("user_name") val userName: String? = null,
    @SerialName("user_phone") val userPhone: String? = null,
    @SerialName("photo_url") val photoUrl: String = "",
    val status: String? = null,
    val comment: String? = null,
    @SerialName("hour_label") val hourLabel: String? = null,
    val timestamp: String? = null,
    @SerialName("reject_reason") val rejectReason: String? = null,
    @SerialName("site_object_name") val siteObjectName: String? = null,
    @SerialName("ai_score") val aiScore: Double? = null,
    @SerialName("ai_comment") val aiComment: String? = null,
    @SerialName("ai_category") val aiCategory: String? = null,
)
