package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Смена исполнителя (без гео). */
@Serializable
data class AdminShiftDto(
    val id: String,
    val status: String,
    @SerialName("start_at") val startAt: String? = null,
    @SerialName("finish_at") val finishAt: String? = null,
    @SerialName("total_seconds") val totalSeconds: Int = 0,
    @SerialName("pause_seconds") val pauseSeconds: Int = 0,
    @SerialName("idle_seconds") val idleSeconds: Int = 0,
    @SerialName("lunch_seconds") val lunchSeconds: Int = 0,
    @SerialName("break_seconds") val breakSeconds: Int = 0,
    @SerialName("site_object_id") val siteObjectId: String? = null,
    @SerialName("object_name") val objectName: String? = null,
    @SerialName("audit_count") val auditCount: Int = 0
)
