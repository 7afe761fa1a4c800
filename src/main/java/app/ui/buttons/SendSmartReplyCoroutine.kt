/*
 * Requests smart-reply suggestions for a thread in the view model's coroutine scope and publishes
 * the loading, success and failure states to _state, which SmartReplyBar observes.
 */
package app.ui.buttons

import androidx.lifecycle.viewModelScope
import com.talvitor.work.data.models.SmartReplyRequest
import com.talvitor.work.presentation.components.SmartReplyViewModel
import kotlinx.coroutines.launch

fun SmartReplyViewModel.sendSmartReply(
    threadId: String,
    activeThreadId: String?,
    incomingText: String?,
    senderName: String?,
    senderRole: String?,
) {
    viewModelScope.launch {
        val replies = _state.value.replies
        // Previous replies are kept during loading, and lastMessageId records the thread being
        // requested.
        _state.value = SmartReplyState(loading = true, replies = replies, lastMessageId = threadId)

        val smartReplyRequest = SmartReplyRequest(activeThreadId, threadId, incomingText, senderName, senderRole)
        repository.generate(smartReplyRequest)
            .onSuccess { response ->
                _state.value = SmartReplyState(loading = false, replies = response.replies, lastMessageId = threadId)
            }
            .onFailure {
                // При ошибке список подсказок сбрасывается
                _state.value = SmartReplyState(loading = false, lastMessageId = threadId)
            }
    }
}
