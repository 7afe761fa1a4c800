package app.remote.dto

import kotlinx.serialization.Serializable

/** Текущий открытый перерыв: null, если нет. */
@Serializable
data class CurrentPauseResponse(
    val pause: PauseResponse? = null,
    val onPause: Boolean = false
)
