package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Platform is "android" unless given; flushAck stays false unless set.
 */
@Serializable
data class PhotoReconcileRequest(
    val items: List<PhotoQueueItemDto>,
    val appVersion: String? = null,
    val platform: String = "android",
    val flushAck: Boolean = false,
)
