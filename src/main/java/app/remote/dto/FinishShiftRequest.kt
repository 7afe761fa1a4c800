package app.remote.dto

import kotlinx.serialization.Serializable

/** Запрос на завершение смены. */
@Serializable
data class FinishShiftRequest(
    val shiftId: String,
    val finishAt: String? = null,
    val preserveFinishAt: Boolean = false
)
