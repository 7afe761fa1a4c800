/*
 * Queued upload of a locally stored shift photo, with optional hour label and comment; category
 * defaults to "hourly" when not given.
 */
package app.sync

import kotlinx.serialization.Serializable

@Serializable
data class UploadPhoto(
    val shiftId: String,
    val localFilePath: String,
    val hourLabel: String? = null,
    val comment: String? = null,
    val category: String = "hourly" ,
    val createdAt: Long = System.currentTimeMillis(),
) : PendingAction() {
    override val timestamp: Long get() = createdAt
}
