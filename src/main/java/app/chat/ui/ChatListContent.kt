/*
 * Fills a lazy chat list from the conversation state and picks one of two layouts by kind each
 * time it is invoked with a LazyListScope. Kind 0 emits one item per message. Any other kind emits
 * four fixed single items, each built by ChatItemLambda from the shared callbacks holder and the
 * state.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ChatListContent(private val kind: Int, private val uiState: State<ConversationUiState>, private val callbacks: MutableState<Any?>) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            // Messages are read from the state once per invocation. With 3 messages, items 0 to 2
            // are emitted, and an empty list emits none.
            0 -> { val messages = uiState.value.messages; val size = messages.size
                val key = null
                val contentType = app.tools.ui2.MessageContentTypeLambda(messages, 16)
                val itemContent = app.cabinet.ItemContentLambda(messages, callbacks, 2)
                scope.items(
                    count = size,
                    key = key,
                    contentType = contentType,
                    itemContent = itemContent
                )
            }
            else -> {
                val updateContent = app.toolkit.ChatItemLambda(callbacks, uiState, 2)
                scope.item(content = updateContent)
                val secondItemContent = app.toolkit.ChatItemLambda(callbacks, uiState, 3)
                scope.item(content = secondItemContent)
                val thirdItemContent = app.toolkit.ChatItemLambda(callbacks, uiState, 4)
                scope.item(content = thirdItemContent)
                val emptyChatContentContent = app.toolkit.ChatItemLambda(callbacks, uiState, 5)
                scope.item(content = emptyChatContentContent)
            }
        }
    }
}
