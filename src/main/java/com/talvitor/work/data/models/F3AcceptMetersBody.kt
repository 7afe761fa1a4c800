package com.talvitor.work.data.models

import app.wallet.ui.DoorQtyItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Accepts a cabinet: the meters taken, who gets the full rate each, and a note. */
@Serializable
data class F3AcceptMetersBody(
    val meters: Double?,
    @SerialName("recipient_ids") val recipientIds: List<String>?,
    val note: String?,
    /** "auto" (measured by the system) or "manual" */
    val source: String?,
    @SerialName("mark_ready") val markReady: Boolean,
    val comment: String? = null,
    /** The doors counted in the cabinet, when the acceptance names them. */
    val doors: List<DoorQtyItem>? = null,
)
