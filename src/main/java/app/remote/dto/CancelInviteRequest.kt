/*
 * Serializable request body carrying the invite code to cancel.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CancelInviteRequest(
    val code: String,
)
