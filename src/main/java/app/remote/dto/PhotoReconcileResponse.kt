/*
 * Every field has a default, so an empty JSON object decodes to empty lists, no flush request and
 * null flush_since.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotoReconcileResponse(
    val missing: List<String> = emptyList(),
    val known: List<KnownPhotoDto> = emptyList(),
    @SerialName("flush_requested") val flushRequested: Boolean = false,
    @SerialName("flush_since") val flushSince: String? = null,
)
