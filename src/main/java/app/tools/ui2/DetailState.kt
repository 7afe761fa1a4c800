package app.tools.ui2

import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

/** One transfer on its detail screen: busy flags, the last error, and whether the last action changed it. */
data class DetailState(
    val transfer: ToolTransferDto?,
    val isLoading: Boolean,
    val isActing: Boolean,
    val error: String?,
    val justChanged: Boolean,
) {
    /** True while a step is being sent. */
    val isSubmitting: Boolean get() = isActing
}
