package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What accepting a cabinet would accrue: its meters, the rate per meter and who gets it. */
@Serializable
data class F3AcceptPreviewDto(
    @SerialName("cabinet_id") val cabinetId: String,
    @SerialName("cabinet_number") val cabinetNumber: String? = null,
    @SerialName("object_name") val objectName: String? = null,
    @SerialName("auto_meters") val autoMeters: Double? = null,
    @SerialName("meter_rate") val meterRate: Double = 0.0,
    @SerialName("already_accepted") val alreadyAccepted: Boolean = false,
    val recipients: List<F3PreviewRecipient> = emptyList(),
)
