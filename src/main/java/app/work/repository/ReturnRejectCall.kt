/*
 * Rejects a return for one transfer, wrapping the reason in a ReturnRejectBody for the
 * repository's api.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.tool_transfer.ReturnRejectBody

class ReturnRejectCall(
    private val owner: ToolTransferRepository,
    private val transferId: String,
    private val reason: String
) {
    suspend operator fun invoke() = owner.api.returnReject(transferId, ReturnRejectBody(reason))
}
