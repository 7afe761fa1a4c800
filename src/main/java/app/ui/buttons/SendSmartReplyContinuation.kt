/*
 * Starts loading smart replies for a thread unless replies for that same thread are already in
 * state. The work runs in the view model's scope rather than the caller's.
 */
package app.ui.buttons

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.components.SmartReplyViewModel
import kotlinx.coroutines.launch

suspend fun sendSmartReply(
    viewModel: SmartReplyViewModel,
    threadId: String,
    activeThreadId: String,
    incomingText: String,
    senderName: String,
    senderRole: String,
) {
    // Replies for this thread are already loaded
    if (viewModel.state.value.lastMessageId == threadId && viewModel.state.value.replies.isNotEmpty()) return
    // The function returns right after launching. The cycle keeps running until it ends or the
    // view model's scope is cancelled.
    viewModel.viewModelScope.launch {
        SmartReplyViewModel.cycle(viewModel, activeThreadId, threadId, incomingText, senderName, senderRole)
    }
}
