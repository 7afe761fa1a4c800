/*
 * Fetches a tool's transactions for a status and page, always passing 50 as the last argument.
 */
package app.work.repository

class ToolTransactionsCall(
    private val owner: CuratorRepository,
    private val toolId: String,
    private val status: String,
    private val page: Int
) {
    suspend operator fun invoke() = owner.api.getToolTransactions(toolId, status, page, 50)
}
