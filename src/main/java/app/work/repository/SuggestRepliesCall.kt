package app.work.repository

import com.talvitor.work.data.models.SmartReplyRequest

/**
 * Passes the prepared request through unchanged when invoke runs.
 */
class SuggestRepliesCall(
    private val repository: AiRepository2,
    private val request: SmartReplyRequest,
) {
    suspend operator fun invoke() = repository.api.suggestReplies(request)
}
