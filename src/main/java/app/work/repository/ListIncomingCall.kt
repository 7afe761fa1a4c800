/*
 * Calls listIncoming on the tool-transfer api for a single tool id.
 */
package app.work.repository

class ListIncomingCall(val repository: ToolTransferRepository, val toolId: String) {
    suspend operator fun invoke() = repository.api.listIncoming(toolId)

}
