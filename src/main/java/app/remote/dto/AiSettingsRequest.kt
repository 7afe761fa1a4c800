package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * threshold is required on decode; equality and hashing depend only on it.
 */
@Serializable
data class AiSettingsRequest(
    val threshold: Int,
)
