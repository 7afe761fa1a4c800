/*
 * Takes one tool transfer by id through the repository API.
 */
package app.work.repository

class ToolTransferTake(
    private val toolTransferRepository: ToolTransferRepository,
    private val transferId: String,
) {
    suspend fun take() =
        toolTransferRepository.api.takeTransfer(transferId)
}
