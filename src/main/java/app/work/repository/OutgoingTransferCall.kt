/*
 * Each invocation lists outgoing tool transfers for the stored, possibly null, warehouse id.
 */
package app.work.repository

class OutgoingTransferCall(private val repository: ToolTransferRepository, private val warehouseId: String?) : suspend () -> Any? {

    override suspend fun invoke() = this.repository.toolTransferApi.listOutgoing(this.warehouseId)
}
