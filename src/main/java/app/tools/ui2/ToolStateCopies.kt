package app.tools.ui2

/** The hub's outgoing list under the names the first-commit steps use. */
internal fun ToolTransferHubState.copy(
    outgoing: List<com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto> = this.outgoing,
    loadingOutgoing: Boolean = this.isLoadingOutgoing,
    error: String? = this.error,
) = copy(outgoing = outgoing, isLoadingOutgoing = loadingOutgoing, error = error)

/** The inbox counts; totalCount is the number of transfers loaded. */
fun InboxCountState.copy(pendingCount: Int = this.pendingCount, totalCount: Int = this.totalIncoming) =
    InboxCountState(pendingCount, totalCount)

/** A curator's action on a return under way ([CuratorReturnsState.isActing]). */
fun CuratorReturnsState.copy(isProcessing: Boolean, error: String? = this.error) = copy(isActing = isProcessing, error = error)
