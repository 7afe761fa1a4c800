package com.talvitor.work.data.remote.dto.curator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One user in the curator's list of all users. */
@Serializable
data class AllUserDto(
    val id: String,
    val name: String? = null,
    val phone: String = "",
    val role: String? = null,
    @SerialName("effectively_on_shift") val effectivelyOnShift: Boolean = false,
    @SerialName("last_activity_at") val lastActivityAt: String? = null,
    @SerialName("pending_photos_count") val pendingPhotosCount: Int = 0,
    @SerialName("total_shifts") val totalShifts: Int = 0,
    @SerialName("total_hours") val totalHours: Double = 0.0,
) {
    val isForeman: Boolean get() = role == "foreman"
    val isCoordinator: Boolean get() = role == "coordinator"

    /** The name, or the phone when there is none. */
    val displayName: String get() = name?.takeIf { it.isNotBlank() } ?: phone

    /** Whether the user's last activity was today (UTC, as the server writes it). */
    val isActiveToday: Boolean get() = lastActivityAt?.take(10) == java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString()
}
