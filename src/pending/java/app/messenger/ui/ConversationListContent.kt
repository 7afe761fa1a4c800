/*
 * Provides a LazyListScope builder that adds one item per message in the current messagesState
 * value. Each item's UI is delegated to ListItemContent, which receives the view model, the
 * message and the actions state.
 */
package app.messenger.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import coordinator.ListItemContent

class ConversationListContent(
    private val messagesState: androidx.compose.runtime.State<List<MessengerMessageDTO>>,
    private val viewModel: ConversationViewModel,
    private val message: MessengerMessageDTO,
    private val actions: MutableState<*>,
) : (LazyListScope) -> Unit {
    /**
     * Reading the state once keeps key, contentType and item content indexing the same list. A
     * message with a null id is keyed by its position instead.
     */
    override fun invoke(scope: LazyListScope) {val thisInvocationMessages = messagesState.value
        scope.items(
            count = thisInvocationMessages.size,
            key = { idx -> thisInvocationMessages[idx].id ?: idx },
            contentType = { idx -> thisInvocationMessages[idx].entryKind },
        ) { idx ->
            ListItemContent(thisInvocationMessages, viewModel, message, actions, idx)
        }}
}
