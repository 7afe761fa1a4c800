package app.remote.dto

import kotlinx.serialization.Serializable

/** Смена исполнителя (без гео). */
@Serializable
data class AdminShiftDto(
    val id: String,
    val status: String,
    val startAt: String? = null,
    val finishAt: String? = null,
    val totalSeconds: Int = 0,
    val pauseSeconds: Int = 0,
    val idleSeconds: Int = 0,
    val lunchSeconds: Int = 0,
    val breakSeconds: Int = 0,
    val siteObjectId: String? = null,
    val objectName: String? = null,
    val auditCount: Int = 0
)
