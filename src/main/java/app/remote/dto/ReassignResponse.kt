/*
 * Reassignment result: a required success flag; shift, site object and site name are optional and
 * default to null.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReassignResponse(
    val success: Boolean,
    @SerialName("shift_id") val shiftId: String? = null,
    @SerialName("site_object_id") val siteObjectId: String? = null,
    @SerialName("site_name") val siteName: String? = null
)
