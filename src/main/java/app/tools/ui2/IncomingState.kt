/*
 * Holds the incoming transfer list, its loading flag and an error message.
 */
package app.tools.ui2

import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

internal data class IncomingState(
    val transfers: List<ToolTransferDto>,
    val isLoading: Boolean,
    val error: String?
)
