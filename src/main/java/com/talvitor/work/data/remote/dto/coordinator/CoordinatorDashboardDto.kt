package com.talvitor.work.data.remote.dto.coordinator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The coordinator's figures of today: photos to check, reports, active workers, photos, tasks done of all. */
@Serializable
data class CoordinatorDashboardDto(
    @SerialName("pending_photos") val pendingPhotos: Int = 0,
    @SerialName("reports_today") val reportsToday: Int = 0,
    @SerialName("active_workers_today") val activeWorkersToday: Int = 0,
    @SerialName("total_photos_today") val totalPhotosToday: Int = 0,
    @SerialName("tasks_completed") val tasksCompleted: Int = 0,
    @SerialName("tasks_total") val tasksTotal: Int = 0,
    @SerialName("total_foremen") val totalForemen: Int = 0,
    @SerialName("total_installers") val totalInstallers: Int = 0,
)
