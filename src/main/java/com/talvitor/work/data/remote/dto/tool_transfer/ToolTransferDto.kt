package com.talvitor.work.data.remote.dto.tool_transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A tool transfer between two holders; status is "dispatched", "in_transit" or a later state.
 */
@Serializable
data class ToolTransferDto(
    val id: String,
    val status: String,
    @SerialName("from_name") val fromName: String? = null,
    @SerialName("to_user_id") val toUserId: String? = null,
    @SerialName("to_name") val toName: String? = null,
    @SerialName("to_site_object_id") val toSiteObjectId: String? = null,
    @SerialName("to_site_object_name") val toSiteObjectName: String? = null,
    @SerialName("batch_id") val batchId: String? = null,
    @SerialName("driver_id") val driverId: String? = null,
    @SerialName("driver_name") val driverName: String? = null,
    val comment: String? = null,
    val items: List<TransferItemDto> = emptyList(),
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("accepted_at") val acceptedAt: String? = null,
    /** When the driver handed it over at the site (with [sitePhotoUrl]); null before. */
    @SerialName("site_delivered_at") val siteDeliveredAt: String? = null,
    @SerialName("site_photo_url") val sitePhotoUrl: String? = null,
    @SerialName("reject_reason") val rejectReason: String? = null,
    /** The return of the tools: null, "requested", "picked_up", "delivered", "accepted" or "rejected". */
    @SerialName("return_status") val returnStatus: String? = null,
    @SerialName("return_reason") val returnReason: String? = null,
    @SerialName("return_photo_url") val returnPhotoUrl: String? = null,
    @SerialName("pickup_photo_url") val pickupPhotoUrl: String? = null,
    @SerialName("deliver_photo_url") val deliverPhotoUrl: String? = null,
    @SerialName("return_reject_reason") val returnRejectReason: String? = null,
    /**
     * What the signed-in user may do with it now: "take", "deliver", "accept", "reject", "request_return",
     * "return_pickup", "return_deliver", "return_accept".
     */
    val actions: List<String> = emptyList(),
    /** For a tool of a kit: the kit and the kit's line it comes from. */
    @SerialName("kit_name") val kitName: String? = null,
    @SerialName("kit_item_name") val kitItemName: String? = null,
) {
    /** The first tool's name, for a one-line title. */
    val toolName: String? get() = items.firstOrNull()?.toolName

    /** How many tools it carries in all. */
    val quantity: Int get() = items.sumOf { it.quantity }

    /** Who sent it. */
    val createdByName: String? get() = fromName
}

/** One tool of a transfer. */
@Serializable
data class TransferItemDto(
    @SerialName("tool_id") val toolId: String,
    @SerialName("tool_name") val toolName: String? = null,
    val quantity: Int = 1,
)
