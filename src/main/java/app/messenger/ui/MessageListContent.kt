/*
 * Adapts the message list's parameters to drawMessageGroup. It turns that function's URL-based
 * click into a message click and ignores reaction clicks.
 */
package app.messenger.ui

import androidx.compose.runtime.Composable
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.ReactionDTO

@Composable
internal fun MessageListContent(
    messages: List<MessengerMessageDTO>,
    isLoading: Boolean,
    isEmpty: Boolean,
    showAvatars: Boolean,
    showTimestamps: Boolean,
    allowSelection: Boolean,
    onMessageClick: (MessengerMessageDTO) -> Unit,
    onMessageLongClick: () -> Unit,
    onRetryClick: (MessengerMessageDTO) -> Unit,
    onScrollEnd: () -> Unit,
    onReplyClick: (MessengerMessageDTO) -> Unit,
    bottomPadding: Float,
    isRefreshing: Boolean
) {
    // A URL click passes the first message whose photoUrl equals that URL to onMessageClick. If no
    // message matches, nothing is called. The reaction handler is an empty lambda.
    drawMessageGroup(
        messages,
        isLoading,
        isEmpty,
        showAvatars,
        showTimestamps,
        allowSelection,
        { url: String -> messages.firstOrNull { it.photoUrl == url }?.let(onMessageClick) },
        onMessageLongClick,
        onRetryClick,
        onScrollEnd,
        { _: ReactionDTO -> },
        bottomPadding,
        isRefreshing
    )
}
