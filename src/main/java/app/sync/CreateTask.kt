/*
 * Queues a new task for an assignee, with priority defaulting to "normal".
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class CreateTask(
    val title: String,
    val description: String? = null,
    val assignedTo: String,
    val priority: String = "normal",
    val role: String,
    val dueAt: String? = null,
    val createdAt: Long = System.currentTimeMillis()
) : PendingAction() {
    /**
     * Reports the creation time, not the optional due time.
     */
    override val timestamp: Long get() = createdAt
}
