/*
 * Sends a return pickup for one transfer, packing the address and note into a ReturnPickupBody
 * passed with the transfer id.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.tool_transfer.ReturnPickupBody

class ReturnPickupCall(
    private val owner: ToolTransferRepository,
    private val transferId: String,
    private val pickupAddress: String,
    private val pickupNote: String
) {
    suspend operator fun invoke() = owner.api.returnPickup(transferId, ReturnPickupBody(pickupAddress, pickupNote))
}
