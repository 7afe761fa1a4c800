/*
 * Queues rejection of one photo under a role, with an optional reason.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class RejectPhoto(
    val photoId: String,
    val role: String,
    val reason: String? = null,
    val createdAt: Long = System.currentTimeMillis()
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
