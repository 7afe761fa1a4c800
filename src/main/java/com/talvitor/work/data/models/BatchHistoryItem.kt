/*
 * Holds one recorded batch status transition, mapping snake_case JSON keys and encoding UUIDs
 * through UUIDSerializer.
 */
package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Statuses and changedAt stay raw strings, so decoding does not validate them.
 */
@Serializable
data class BatchHistoryItem(
    @Serializable(with = UUIDSerializer::class) val id: UUID,
    @SerialName("batch_id") @Serializable(with = UUIDSerializer::class) val batchId: UUID,
    @SerialName("from_status") val fromStatus: String? = null,
    @SerialName("to_status") val toStatus: String,
    @SerialName("changed_by") @Serializable(with = UUIDSerializer::class) val changedBy: UUID,
    @SerialName("changed_at") val changedAt: String,
    val comment: String? = null
)
