/*
 * Serializable reply to a screenshot upload, holding only its url.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * url has no default, so decoding fails when it is absent.
 */
@Serializable
data class ScreenshotUploadResponse(
    val url: String,
)
