package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The rows of the conversation list and of the contact picker as their first-commit pieces
 * (ConversationItemContent, ChatBackgroundBoxContent, MessageListItemContent, ContactPickerContent)
 * name them.
 */

/** A row of the conversation list. */
typealias ConversationItem = ChatItem

/** A contact the messenger lists. */
typealias MessengerContactDTO = ContactDTO

/** The colours a message row is drawn with. */
typealias ColorsLocal = ColorScheme

/** The quoted message above [message], a tap on it gives the quoted id to [onQuoteClick]. */
@Composable
private fun QuotedReply(message: MessengerMessageDTO, isOwn: Boolean, onQuoteClick: (String) -> Unit) {
    val reply = message.replyTo ?: return
    Row(Modifier.clickable { onQuoteClick(reply.id) }) {
        ReplyPreview(reply.senderName, reply.text ?: reply.preview, isOwn)
    }
}

/** "Расшифровать" under a voice message without its text; a spinner while the server transcribes it. */
@Composable
private fun TranscribeAction(message: MessengerMessageDTO, transcribingMessageIds: Set<String>, onTranscribe: (MessengerMessageDTO) -> Unit) {
    if (message.messageType != "voice" || message.transcript != null) return
    if (message.id in transcribingMessageIds) {
        CircularProgressIndicator(Modifier.padding(start = 16.dp).size(16.dp), strokeWidth = 2.dp)
    } else {
        TextButton(onClick = { onTranscribe(message) }) { Text("Расшифровать") }
    }
}

/**
 * A message row as the conversation list names its arguments: swiped, it replies to the message;
 * the quote opens the quoted message; a voice message can be transcribed.
 */
@JvmName("drawMessageItemRow")
@Composable
fun drawMessageItem(
    message: MessengerMessageDTO,
    isOwn: Boolean,
    isGroup: Boolean,
    isSupport: Boolean,
    isFirstInGroup: Boolean,
    isLastInGroup: Boolean,
    onQuoteClick: (String) -> Unit,
    onLongPress: () -> Unit,
    onReply: (MessengerMessageDTO) -> Unit,
    transcribingMessageIds: Set<String>,
    onTranscribe: (MessengerMessageDTO) -> Unit,
    onResend: () -> Unit,
    bubbleRadius: Dp,
    drawAt: Boolean,
) = drawSwipeToReply(onReply = { onReply(message) }) {
    Column {
        QuotedReply(message, isOwn, onQuoteClick)
        drawMessageItem(
            message = message,
            isOutgoing = isOwn,
            isGroupChat = isGroup,
            isSupportChat = isSupport,
            isFirstInGroup = isFirstInGroup,
            isLastInGroup = isLastInGroup,
            onPhotoClick = {},
            onLongPress = onLongPress,
            onRetry = onResend,
        )
        TranscribeAction(message, transcribingMessageIds, onTranscribe)
    }
}

/** An album row as the conversation list names its arguments; swiped, it replies to the first photo. */
@JvmName("drawMessageGroupRow")
@Composable
fun drawMessageGroup(
    messages: List<MessengerMessageDTO>,
    isOwn: Boolean,
    isGroup: Boolean,
    isSupport: Boolean,
    isFirstInGroup: Boolean,
    isLastInGroup: Boolean,
    onQuoteClick: (String) -> Unit,
    onLongPress: () -> Unit,
    onMessageLongPress: (MessengerMessageDTO) -> Unit,
    onReply: (MessengerMessageDTO) -> Unit,
    onResend: () -> Unit,
    bubbleRadius: Dp,
    drawAt: Boolean,
) = drawSwipeToReply(onReply = { onReply(messages.first()) }) {
    Column {
        QuotedReply(messages.first(), isOwn, onQuoteClick)
        drawMessageGroup(
            messages = messages,
            isOutgoing = isOwn,
            isGroupChat = isGroup,
            isSupportChat = isSupport,
            isFirstInGroup = isFirstInGroup,
            isLastInGroup = isLastInGroup,
            onPhotoClick = {},
            onLongPress = onLongPress,
            onPhotoLongPress = onMessageLongPress,
            onRetry = onResend,
        )
    }
}

/**
 * The conversation's rows (newest first): messages and albums through ConversationItemContent's
 * message calls, the day labels, the unread line; a tap or long press goes to the row's handlers.
 */
fun LazyListScope.conversationMessageItems(
    items: List<Any>,
    viewModel: ConversationViewModel,
    conversationId: String,
    callbacks: AskError,
    compact: Boolean,
    uiState: State<ConversationUiState>,
    onItemClick: MutableState<(ConversationItem) -> Unit>,
    onItemLongClick: MutableState<((ConversationItem) -> Unit)?>,
) {
    items(items) { row ->
        val state = uiState.value
        val isGroup = state.thread?.type == "group"
        val isSupport = state.thread?.isSupport == true
        when (val item = row as ConversationItem) {
            is MessageItem -> drawMessageItem(
                message = item.message,
                isOwn = item.message.senderId == state.currentUserId,
                isGroup = isGroup,
                isSupport = isSupport,
                isFirstInGroup = item.isFirstInGroup,
                isLastInGroup = item.isLastInGroup,
                onQuoteClick = { onItemClick.value(item) },
                onLongPress = { onItemLongClick.value?.invoke(item) },
                onReply = viewModel::startReply,
                transcribingMessageIds = state.transcribingMessageIds,
                onTranscribe = viewModel::transcribeVoice,
                onResend = { viewModel.resendMessage(item.message) },
                bubbleRadius = callbacks.shape.radius,
                drawAt = !compact,
            )
            is Album -> drawMessageGroup(
                messages = item.messages,
                isOwn = item.messages.first().senderId == state.currentUserId,
                isGroup = isGroup,
                isSupport = isSupport,
                isFirstInGroup = item.isFirstInGroup,
                isLastInGroup = item.isLastInGroup,
                onQuoteClick = { onItemClick.value(item) },
                onLongPress = { onItemLongClick.value?.invoke(item) },
                onMessageLongPress = { onItemLongClick.value?.invoke(item) },
                onReply = viewModel::startReply,
                onResend = { item.messages.forEach(viewModel::resendMessage) },
                bubbleRadius = callbacks.shape.radius,
                drawAt = !compact,
            )
            is DateHeader -> drawDateHeader(item.dateLabel)
            is DateHeaderItem -> drawDateHeader(item.label)
            UnreadDividerItem -> drawUnreadDivider()
            else -> Unit
        }
    }
}

/** The round button over the list that scrolls back to the newest message. */
@Composable
fun ScrollToBottomButton(scope: CoroutineScope, listState: LazyListState) {
    SmallFloatingActionButton(onClick = { scope.launch { listState.animateScrollToItem(0) } }) {
        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "Вниз")
    }
}

/**
 * The swipe action of a message row ([variant] 0 a message, 1 an album): it replies to the
 * message, or to the album's first photo.
 */
fun RetryMessageAction(viewModel: ConversationViewModel, item: MessengerItem, variant: Int): () -> Unit = {
    when (item) {
        is MessageItem -> viewModel.startReply(item.message)
        is MediaGroupItem -> viewModel.startReply(item.messages.first())
        else -> Unit
    }
}

/**
 * A message row's body ([variant] 0 a message, 1 an album): [currentUserId] tells own messages,
 * [isGroup] shows the senders; a long press opens the message's actions ([menuState]).
 */
@Composable
fun MessageListItemBody(
    variant: Int,
    menuState: MutableState<Boolean>,
    selectionState: MutableState<Boolean>,
    observedState: State<*>,
    viewModel: ConversationViewModel,
    currentUserId: String,
    colors: ColorsLocal,
    item: MessengerItem,
    isGroup: Boolean,
) {
    when (variant) {
        0 -> {
            val message = (item as MessageItem).message
            drawMessageItem(
                message = message,
                isOutgoing = message.senderId == currentUserId,
                isGroupChat = isGroup,
                isFirstInGroup = item.isFirstInGroup,
                isLastInGroup = item.isLastInGroup,
                onPhotoClick = {},
                onLongPress = { if (selectionState.value) viewModel.toggleSelection(message) else menuState.value = true },
                onRetry = { viewModel.resendMessage(message) },
            )
        }
        else -> {
            val album = item as MediaGroupItem
            drawMessageGroup(
                messages = album.messages,
                isOutgoing = album.messages.first().senderId == currentUserId,
                isGroupChat = isGroup,
                isFirstInGroup = album.isFirstInGroup,
                isLastInGroup = album.isLastInGroup,
                onPhotoClick = {},
                onLongPress = { menuState.value = true },
                onPhotoLongPress = { if (selectionState.value) viewModel.toggleSelection(it) else menuState.value = true },
                onRetry = { album.messages.forEach(viewModel::resendMessage) },
            )
        }
    }
}

/** A search field with a leading magnifier and a [placeholder]. */
@Composable
fun SearchField(value: String, onValueChange: (String) -> Unit, placeholder: String) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
    )
}

/**
 * The contact picker's rows: a tap toggles the contact; members of the chat are shown ticked and
 * cannot be toggled.
 */
fun LazyListScope.contactPickerItems(
    selectedIds: List<String>,
    memberIds: List<String>,
    contacts: List<MessengerContactDTO>,
    searchQuery: MutableState<String>,
    onToggleContact: (MessengerContactDTO) -> Unit,
) {
    items(contacts, key = { it.id }) { contact ->
        val isMember = contact.id in memberIds
        val isSelected = isMember || contact.id in selectedIds
        Row(
            Modifier.fillMaxWidth().clickable(enabled = !isMember) { onToggleContact(contact) }.padding(horizontal = 4.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AvatarIcon(contact.fullName.ifBlank { contact.phone }, AvatarPalette.paletteFor(contact.fullName.ifBlank { contact.id }), 40)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(contact.fullName.ifBlank { contact.phone }, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Text(
                    if (isMember) "Уже в чате" else ContactFilters.roleLabel(contact.role),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                )
            }
            if (isSelected) {
                Icon(Icons.Filled.Check, contentDescription = null, tint = AccentColor, modifier = Modifier.size(20.dp).padding(2.dp))
            }
        }
        HorizontalDivider(Modifier.padding(start = 56.dp), color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
    }
}
