/*
 * Holds the immutable screen state for one tool-kit batch: the loaded batch, loading and
 * processing flags, messages, the partial-accept selection and the pending photo URL. Fields from
 * searchQuery onward have defaults, so callers may omit them.
 */
package app.toolkit

import com.talvitor.work.data.remote.dto.tool_kit.BatchViewDto

data class ToolKitBatchUiState(
    val batch: BatchViewDto?,
    val loading: Boolean,
    val processing: Boolean,
    val error: String?,
    val message: String?,
    val partialAcceptMode: Boolean,
    val selectedAcceptIds: Set<String>,
    val pendingPhotoUrl: String?,
    val searchQuery: String? = null,
    val busy: Boolean = false,
    val bulkError: String? = null,
    /** The kits a bulk action applies to. */
    val selectedKitIds: Set<String> = emptySet(),
    val uploadingPhoto: Boolean = false,
)
