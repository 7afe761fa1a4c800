/*
 * Jumps the list to the newest message. With 5 messages it scrolls to index 4, and it skips empty
 * lists.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun scrollToLastMessage(listState: LazyListState, messagesState: State<ConversationUiState>) {
    if (messagesState.value.messages.isNotEmpty()) {
        listState.scrollToItem(messagesState.value.messages.size - 1)
    }
}
