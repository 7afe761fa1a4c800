package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Reply to a screenshot upload that carries only the resulting url.
 */
@Serializable
data class ScreenshotUploadResponse(
    val url: String
)
