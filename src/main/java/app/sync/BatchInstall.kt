/*
 * Queues installation of one batch, stamped with the time the object is built.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class BatchInstall(
    val batchId: String,
    val createdAt: Long = System.currentTimeMillis()
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
