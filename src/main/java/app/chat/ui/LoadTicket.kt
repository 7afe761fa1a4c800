/*
 * Switches the view model to a ticket: it records the id, loads messages, and then restarts the
 * single pending-message retry job.
 */
package app.chat.ui

import androidx.lifecycle.viewModelScope
import com.talvitor.work.presentation.screens.chat.CuratorChatConversationViewModel
import kotlinx.coroutines.launch

fun CuratorChatConversationViewModel.loadTicket(ticketId: String) {
    conversationId = ticketId
    loadMessages(false)
    pendingJob?.cancel()
    pendingJob = viewModelScope.launch { retryPendingMessages() }
}
