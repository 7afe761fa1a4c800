/*
 * Passes every parameter of a message bubble unchanged to drawMessageItem, giving callers a
 * composable entry point for a single message row.
 */
package app.messenger.ui

import androidx.compose.runtime.Composable
import com.talvitor.work.data.models.MessengerMessageDTO

@Composable
fun MessageBubbleComposable(
    message: MessengerMessageDTO,
    isFromSelf: Boolean,
    showSender: Boolean,
    showTime: Boolean,
    isRead: Boolean,
    isEdited: Boolean,
    onSelect: (String) -> Unit,
    onRetry: () -> Unit,
    onLongPress: () -> Unit,
    selection: Set<String>,
    onReply: (String) -> Unit,
    onReaction: (String) -> Unit,
    cornerRadius: Float,
    isSelected: Boolean,
) {
    // No defaults or logic are added here, so a new parameter on drawMessageItem has to be added
    // to this signature and forwarded before callers can set it.
    drawMessageItem(
        message = message,
        isFromSelf = isFromSelf,
        showSender = showSender,
        showTime = showTime,
        isRead = isRead,
        isEdited = isEdited,
        onSelect = onSelect,
        onRetry = onRetry,
        onLongPress = onLongPress,
        selection = selection,
        onReply = onReply,
        onReaction = onReaction,
        cornerRadius = cornerRadius,
        isSelected = isSelected,
    )
}
