/*
 * Queues the start of a break of a given type on one shift.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class StartBreak(
    val shiftId: String,
    val type: String,
    val createdAt: Long = System.currentTimeMillis()
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
