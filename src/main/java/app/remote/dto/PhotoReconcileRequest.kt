/*
 * Bundles queued photo items with client details; platform defaults to "android" and flush_ack to
 * false.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotoReconcileRequest(
    val items: List<PhotoQueueItemDto>,
    @SerialName("app_version") val appVersion: String? = null,
    val platform: String = "android",
    @SerialName("flush_ack") val flushAck: Boolean = false,
)
