/*
 * Queues approval of one photo under a role, stamped with its creation time.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class ApprovePhoto(
    val photoId: String,
    val role: String,
    val createdAt: Long = System.currentTimeMillis()
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
