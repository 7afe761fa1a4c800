package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Unlike AiSettingsRequest, threshold is optional here. A missing threshold yields 0, so a missing
 * field and an explicit 0 look alike.
 */
@Serializable
data class AiSettingsResponse(
    val threshold: Int = 0,
)
