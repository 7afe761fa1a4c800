/*
 * Start-pause request where reason and started_at are both optional and default to null.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class StartPauseRequest(val reason: String? = null, @SerialName("started_at") val startedAt: String? = null)
