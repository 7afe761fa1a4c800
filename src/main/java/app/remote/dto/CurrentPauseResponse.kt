/*
 * Decodes the current pause state; missing keys fall back to a null pause and onPause false.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CurrentPauseResponse(
    @SerialName("pause")    val pause: PauseResponse? = null,
    @SerialName("on_pause") val onPause: Boolean = false,
)
