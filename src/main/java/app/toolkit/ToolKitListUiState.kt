/*
 * Holds the kits, loading flag and error shown by ToolKitListContent.
 */
package app.toolkit

import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto

data class ToolKitListUiState(
    val kits: List<ToolKitDto>,
    val loading: Boolean,
    val error: String?
)
