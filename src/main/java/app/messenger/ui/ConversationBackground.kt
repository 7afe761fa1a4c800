/*
 * Shows one of three states inside a Box: a centered spinner while loading with no messages yet, a
 * centered prompt when there are no messages, or otherwise a reversed LazyColumn filled by
 * conversationMessageItems. The branch is chosen from uiState.value.messages, but the list rows
 * come from the separate messages parameter. A scroll-to-bottom button fades in at the bottom-end
 * corner whenever the list is off its first item, and it shares the same LazyListState as the
 * list.
 */
package app.messenger.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import kotlinx.coroutines.CoroutineScope

/** Содержимое фона переписки: лоадер / пусто / список сообщений и кнопка прокрутки вниз. */
@Composable
internal fun BoxScope.ChatBackgroundBoxContent(
    state: LazyListState,
    uiState: State<ConversationUiState>,
    messages: List<Any>,
    viewModel: ConversationViewModel,
    conversationId: String,
    callbacks: AskError,
    compact: Boolean,
    onItemClick: MutableState<(ConversationItem) -> Unit>,
    onItemLongClick: MutableState<((ConversationItem) -> Unit)?>,
    navigator: CoroutineScope
) {
    val isLoading = uiState.value.isLoading
    val messagesList = uiState.value.messages
    when {
        // A load that starts while messages are already present skips this branch and keeps
        // showing the list rather than the spinner.
        isLoading && messagesList.isEmpty() -> {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
            }
        }

        // Reached when the message list is empty and not loading, for example after a finished
        // load of a new conversation.
        messagesList.isEmpty() -> {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    "Начните общение!",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        else -> {
            // Список в обратном порядке: новые сообщения внизу
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = state,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The rows use the messages parameter, while uiState and both click holders are
                // passed through to each item.
                conversationMessageItems(
                    items = messages,
                    viewModel = viewModel,
                    conversationId = conversationId,
                    callbacks = callbacks,
                    compact = compact,
                    uiState = uiState,
                    onItemClick = onItemClick,
                    onItemLongClick = onItemLongClick
                )
            }
        }
    }

    // With reverseLayout, index 0 is the newest message at the bottom, so any index above 0 means
    // the user has scrolled toward older messages. derivedStateOf recomposes only when this
    // boolean flips, not on every scroll change.
    val showScrollToBottom by remember { derivedStateOf { state.firstVisibleItemIndex > 0 } }
    // Declared after the when block so it draws above the list, and Modifier.align works here
    // because the function runs in BoxScope.
    AnimatedVisibility(
        visible = showScrollToBottom,
        modifier = Modifier.align(Alignment.BottomEnd).padding(12.dp)
    ) {
        // The button gets the same list state the column uses, plus the navigator scope.
        ScrollToBottomButton(scope = navigator, listState = state)
    }
}
