/*
 * Loads the chat list into the view model's chatsFlow, leaving out the thread that is currently
 * open.
 */
package app.messenger.ui

import android.util.Log
import app.work.repository.MessengerApiService
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

class ChatListLoader(private val viewModel: ConversationViewModel) {
    suspend fun load() {
        (viewModel.chatRepository as MessengerApiService).getChats()
            .onSuccess { allChats -> viewModel.chatsFlow.value = allChats.filter { chat -> chat.id != viewModel.currentThreadId } }
            .onFailure { error ->
                viewModel.chatsFlow.value = emptyList<ThreadDTO>()
                Log.w("Forward", "не удалось загрузить список чатов: ${error.message}")
            }
    }
}
