/*
 * Immutable screen state for curator returns: the fetched transfers, loading and acting flags, and
 * an optional error message.
 */
package app.tools.ui2

import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

data class CuratorReturnsState(
    val transfers: List<ToolTransferDto>,
    val isLoading: Boolean,
    val isActing: Boolean,
    val error: String?
)
