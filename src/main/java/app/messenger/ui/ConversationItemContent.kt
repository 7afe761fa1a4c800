/*
 * Draws one chat list entry: variant 0 draws a single bubble through drawMessageItem, and any
 * other value draws an album through drawMessageGroup. Both paths read the thread type and the
 * support flag from threadState. User actions are written back into shared state: tapping a quote
 * stores the target message id in listState, and a long press stores the chosen message in
 * inputState. Reply, transcription and resend calls go to the view model.
 */
package app.messenger.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel

@Composable
fun ConversationItemContent(
    variant: Int,
    dimens: AskError,
    currentUserId: String?,
    item: ChatItem,
    flag: Boolean,
    threadState: State<ConversationUiState>,
    listState: MutableState<String?>,
    inputState: MutableState<MessengerMessageDTO?>,
    viewModel: ConversationViewModel,
) {
    // variant must match the runtime type of item: 0 needs a MessageItem and any other value needs
    // an Album. Otherwise the cast throws ClassCastException.
    when (variant) {
        0 -> {
            val messageItem = item as MessageItem
            val message = messageItem.message
            drawMessageItem(
                message = message,
                isOwn = message.senderId == currentUserId,
                isGroup = threadState.value.thread?.type == "group",
                isSupport = threadState.value.thread?.isSupport == true,
                isFirstInGroup = messageItem.isFirstInGroup,
                isLastInGroup = messageItem.isLastInGroup,
                onQuoteClick = remember {
                    { messageId: String -> listState.value = messageId }
                },
                onLongPress = remember(item) {
                    { inputState.value = (item as MessageItem).message }
                },
                onReply = { selected: MessengerMessageDTO -> viewModel.startReply(selected) },
                transcribingMessageIds = threadState.value.transcribingMessageIds,
                onTranscribe = { selected: MessengerMessageDTO -> viewModel.transcribeVoice(selected) },
                onResend = { viewModel.resendMessage((item as MessageItem).message) },
                bubbleRadius = dimens.shape.radius,
                drawAt = flag,
            )
        }

        else -> {
            val album = item as Album
            val messages = album.messages
            drawMessageGroup(
                messages = messages,
                isOwn = messages.first().senderId == currentUserId,
                isGroup = threadState.value.thread?.type == "group",
                isSupport = threadState.value.thread?.isSupport == true,
                isFirstInGroup = album.isFirstInGroup,
                isLastInGroup = album.isLastInGroup,
                onQuoteClick = remember {
                    { messageId: String -> listState.value = messageId }
                },
                onLongPress = remember(item) {
                    { inputState.value = (item as Album).messages.first() }
                },
                onMessageLongPress = remember {
                    { selected: MessengerMessageDTO -> inputState.value = selected }
                },
                onReply = { selected: MessengerMessageDTO -> viewModel.startReply(selected) },
                onResend = { (item as Album).messages.forEach { viewModel.resendMessage(it) } },
                bubbleRadius = dimens.shape.radius,
                drawAt = flag,
            )
        }
    }
}
