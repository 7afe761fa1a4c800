package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes.
 */
@Serializable
data class PhotoReconcileResponse(
    val missing: List<String> = emptyList(),
    val known: List<KnownPhotoDto> = emptyList(),
    val flushRequested: Boolean = false,
    val flushSince: String? = null,
)
