/*
 * Wraps foreman invites in a single items list for serialization.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ForemanInvitesListResponse(
    val items: List<ForemanInviteResponse>,
)
