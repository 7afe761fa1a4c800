/*
 * Queues the end of a break on one shift, stamped at construction.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class EndBreak(
    val shiftId: String,
    val createdAt: Long = System.currentTimeMillis()
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
