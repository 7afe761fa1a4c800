/*
 * Queued pause on a shift, reason optional; startedAt and createdAt read the clock separately and
 * may differ slightly.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class StartPause(
    val shiftId: String,
    val reason: String? = null,
    val startedAt: Long = System.currentTimeMillis(),
    val createdAt: Long = System.currentTimeMillis(),
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
