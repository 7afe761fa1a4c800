package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Запрос на завершение смены. */
@Serializable
data class FinishShiftRequest(
    @SerialName("shift_id") val shiftId: String,
    @SerialName("finish_at") val finishAt: String? = null,
    @SerialName("preserve_finish_at") val preserveFinishAt: Boolean = false
)
