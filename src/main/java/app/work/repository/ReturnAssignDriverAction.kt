/*
 * Assigns a driver to a tool transfer's return through the repository's api, sending the driver id
 * and an optional comment.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.tool_transfer.ReturnAssignDriverBody

class ReturnAssignDriverAction(
    private val repo: ToolTransferRepository,
    private val transferId: String,
    private val driverId: String,
    private val comment: String?,
) {

    suspend operator fun invoke(): ToolTransferReturnOut = repo.api.returnAssignDriver(
        transferId,
        ReturnAssignDriverBody(driverId, comment),
    )
}
