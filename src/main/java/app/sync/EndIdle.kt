/*
 * Queues the end of idle time on one shift.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class EndIdle(
    val shiftId: String,
    val endedAt: Long = System.currentTimeMillis(),
    val createdAt: Long = System.currentTimeMillis()
) : PendingAction() {
    /**
     * Reports createdAt rather than endedAt, so passing an explicit endedAt leaves this unchanged.
     */
    override val timestamp: Long get() = createdAt
}
