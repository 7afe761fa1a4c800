/*
 * Serializable request body for creating an invite; its only field is an optional string
 * defaulting to null.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateInviteRequest(
    val dummy: String? = null
)
