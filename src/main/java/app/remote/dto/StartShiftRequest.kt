/*
 * Start-shift request whose site_object_id, started_at and client_shift_id are all optional and
 * default to null, so an instance with no arguments is valid.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartShiftRequest(
    @SerialName("site_object_id") val siteObjectId: String? = null,
    @SerialName("started_at") val startedAt: String? = null,
    @SerialName("client_shift_id") val clientShiftId: String? = null,
)
