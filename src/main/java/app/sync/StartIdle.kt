/*
 * Queued idle period on a shift; the defaults read the current clock when the object is built, and
 * timestamp reports createdAt rather than startedAt.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class StartIdle(
    val shiftId: String,
    val reason: String,
    val startedAt: Long = System.currentTimeMillis(),
    val createdAt: Long = System.currentTimeMillis(),
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
