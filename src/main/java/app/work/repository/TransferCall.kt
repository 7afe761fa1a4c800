package app.work.repository

/**
 * Keeps the transfer id; each invoke issues a fresh request.
 */
class TransferCall(private val repository: ToolTransferRepository, private val transferId: String) {
    suspend operator fun invoke() = repository.api.getTransfer(transferId)
}
