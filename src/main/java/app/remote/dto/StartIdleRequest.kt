/*
 * Start-idle request with a required reason and an optional started_at string, null by default.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartIdleRequest(
    val reason: String,
    @SerialName("started_at") val startedAt: String? = null,
)
