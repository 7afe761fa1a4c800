package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Wraps one required thread id, so decoding fails without it.
 */
@Serializable
data class GroupThreadResponse(val threadId: String)
