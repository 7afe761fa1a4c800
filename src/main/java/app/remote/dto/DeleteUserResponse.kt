package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only deletedUserId is required; each omitted deletion count decodes as zero.
 */
@Serializable
data class DeleteUserResponse(
    val deletedUserId: String,
    val deletedShifts: Int = 0,
    val deletedPhotos: Int = 0,
    val deletedTasks: Int = 0,
    val deletedTickets: Int = 0,
    val deletedInvites: Int = 0,
    val deletedMemberships: Int = 0,
    val deletedMessages: Int = 0,
    val deletedTools: Int = 0
)
