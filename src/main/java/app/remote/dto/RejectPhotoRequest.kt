/*
 * Serializable body carrying the required reason sent when a photo is rejected.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RejectPhotoRequest(
    val reason: String
)
