package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * endedAt defaults to null, so this body can be built without a time.
 */
@Serializable
data class EndPauseRequest(
    val endedAt: String? = null
)
