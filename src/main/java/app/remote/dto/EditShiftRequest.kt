package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Редактирование начала/окончания смены. */
@Serializable
data class EditShiftRequest(
    @SerialName("start_at") val startAt: String? = null,
    @SerialName("finish_at") val finishAt: String? = null,
    @SerialName("site_object_id") val siteObjectId: String? = null,
    val reason: String? = null
)
