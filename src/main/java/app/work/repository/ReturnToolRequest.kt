/*
 * Invoking sends a return for requestId via service.api with reason and comment.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.tool_transfer.ReturnRequestBody

/**
 * Запрос на возврат. Тело - [ReturnRequestBody].
 */
class ReturnToolRequest internal constructor(
    private val service: ToolTransferRepository,
    private val requestId: String,
    private val reason: String,
    private val comment: String,
) {
    /**
     * Reason goes first and comment second in the body.
     */
    suspend operator fun invoke() = service.api.returnRequest(requestId, ReturnRequestBody(reason, comment))
}
