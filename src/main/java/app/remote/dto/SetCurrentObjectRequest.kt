/*
 * Serializable request body naming the current site object.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * siteObjectId defaults to null, so a request can be built without it.
 */
@Serializable
data class SetCurrentObjectRequest(
    @SerialName("site_object_id") val siteObjectId: String? = null,
)
