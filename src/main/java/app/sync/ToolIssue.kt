/*
 * Queued handout of a tool to an installer with an optional comment; timestamp is the creation
 * time.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class ToolIssue(
    val toolId: String,
    val installerId: String,
    val comment: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
