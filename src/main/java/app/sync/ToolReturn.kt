/*
 * Queued return of a tool transaction with its condition and an optional comment; timestamp is
 * createdAt.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class ToolReturn(
    val transactionId: String,
    val condition: String,
    val comment: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
