/*
 * Marks a tool return as delivered by sending the transfer id together with the note wrapped in a
 * ReturnDeliverBody.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.tool_transfer.ReturnDeliverBody

class ToolReturnDelivery(private val owner: ToolTransferRepository, private val toolTransferId: String, private val note: String) {
    suspend operator fun invoke() = owner.api.returnDeliver(toolTransferId, ReturnDeliverBody(note))
}
