/*
 * Queued shift start, optionally tied to a site object; its timestamp is the creation time.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class StartShift(
    val siteObjectId: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
