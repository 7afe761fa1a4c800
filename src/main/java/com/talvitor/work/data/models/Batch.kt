package com.talvitor.work.data.models

import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A production batch as the batches API returns it. */
@Serializable
data class Batch(
    @Serializable(with = UUIDSerializer::class) val id: UUID,
    val title: String,
    val status: BatchStatus,
    @SerialName("facility_id") val facilityId: String? = null,
    @SerialName("contact_phone") val contactPhone: String? = null,
    val quantity: Int = 0,
    val comment: String? = null,
    @SerialName("plan_start") val planStart: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
