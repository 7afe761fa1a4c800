/*
 * Client photo id with an optional URL; the keys stay camelCase because no SerialName is set.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class KnownPhotoDto(
    val clientPhotoId: String,
    val photoUrl: String? = null,
)
