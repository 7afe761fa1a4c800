/*
 * Request body carrying the reason a coordinator rejects a photo.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CoordinatorRejectPhotoRequest(val reason: String)
