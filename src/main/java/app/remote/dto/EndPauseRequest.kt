/*
 * Body for ending a pause; endedAt may be left null.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EndPauseRequest(
    @SerialName("ended_at") val endedAt: String? = null
)
