package app.remote.dto

import kotlinx.serialization.Serializable

/** Редактирование начала/окончания смены. */
@Serializable
data class EditShiftRequest(
    val startAt: String? = null,
    val finishAt: String? = null,
    val siteObjectId: String? = null,
    val reason: String? = null
)
