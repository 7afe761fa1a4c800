/*
 * Reports a user deletion: the deleted user's id plus a count of removed records for each related
 * kind.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only deleted_user_id is required, so a missing count decodes as 0, the same as nothing removed.
 */
@Serializable
data class DeleteUserResponse(
    @SerialName("deleted_user_id") val deletedUserId: String,
    @SerialName("deleted_shifts") val deletedShifts: Int = 0,
    @SerialName("deleted_photos") val deletedPhotos: Int = 0,
    @SerialName("deleted_tasks") val deletedTasks: Int = 0,
    @SerialName("deleted_tickets") val deletedTickets: Int = 0,
    @SerialName("deleted_invites") val deletedInvites: Int = 0,
    @SerialName("deleted_memberships") val deletedMemberships: Int = 0,
    @SerialName("deleted_messages") val deletedMessages: Int = 0,
    @SerialName("deleted_tools") val deletedTools: Int = 0
)
