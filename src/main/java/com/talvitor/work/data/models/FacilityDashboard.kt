package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The production chief's figures of one facility today: its workers' state, hours and batches. */
@Serializable
data class FacilityDashboard(
    @SerialName("facility_id") val facilityId: String? = null,
    @SerialName("workers_on_shift") val workersOnShift: Int = 0,
    @SerialName("workers_actively_working") val workersActivelyWorking: Int = 0,
    @SerialName("workers_on_pause") val workersOnPause: Int = 0,
    @SerialName("workers_on_lunch") val workersOnLunch: Int = 0,
    @SerialName("workers_on_smoke") val workersOnSmoke: Int = 0,
    @SerialName("workers_on_idle") val workersOnIdle: Int = 0,
    @SerialName("work_hours_today") val workHoursToday: Double = 0.0,
    @SerialName("break_hours_today") val breakHoursToday: Double = 0.0,
    @SerialName("lunch_hours_today") val lunchHoursToday: Double = 0.0,
    @SerialName("idle_hours_today") val idleHoursToday: Double = 0.0,
    @SerialName("batches_total") val batchesTotal: Int = 0,
    @SerialName("batches_in_production") val batchesInProduction: Int = 0,
    @SerialName("batches_ready_to_ship") val batchesReadyToShip: Int = 0,
    @SerialName("batches_completed_today") val batchesCompletedToday: Int = 0,
    @SerialName("material_orders_pending") val materialOrdersPending: Int = 0,
)
