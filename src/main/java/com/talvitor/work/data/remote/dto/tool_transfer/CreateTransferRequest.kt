package com.talvitor.work.data.remote.dto.tool_transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A new transfer of warehouse tools to a site object, optionally for a batch and carried by a driver. */
@Serializable
data class CreateTransferRequest(
    @SerialName("to_site_object_id") val toSiteObjectId: String?,
    @SerialName("batch_id") val batchId: String? = null,
    @SerialName("driver_id") val driverId: String? = null,
    val comment: String? = null,
    val items: List<TransferItemIn>,
)
