/*
 * Queued change of a task to a new status string, timestamped by creation time.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTaskStatus(
    val taskId: String,
    val newStatus: String,
    val createdAt: Long = System.currentTimeMillis(),
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
