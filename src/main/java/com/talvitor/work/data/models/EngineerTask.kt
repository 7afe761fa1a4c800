package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A maintenance task of a facility; status "open" → "in_progress" (taken) → "done". */
@Serializable
data class EngineerTask(
    val id: String,
    val title: String,
    val description: String? = null,
    val status: String,
    val priority: String? = null,
    @SerialName("assigned_to") val assignedTo: String? = null,
    @SerialName("facility_id") val facilityId: String? = null,
    @SerialName("facility_name") val facilityName: String? = null,
    @SerialName("batch_title") val batchTitle: String? = null,
)
