/*
 * Queues finishing one shift, stamped with the time the object is built.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class FinishShift(
    val shiftId: String,
    val createdAt: Long = System.currentTimeMillis()
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
