/*
 * Renders a chat conversation in Jetpack Compose. drawConversationScreen collects the
 * ConversationViewModel state and turns its messages into a newest-first list of message, album,
 * unread-divider and date-header items. That list is shown in a reverse-layout LazyColumn above
 * the composer. isGroupedWith decides which neighbouring messages form one visual run, and the
 * resulting isFirstInGroup and isLastInGroup flags tell drawMessageItem and drawMessageGroup where
 * to put the sender name, avatar and tail corner. Long presses, swipes, pickers and the composer
 * report back through callbacks that call view-model methods, and each dialog resets its own
 * remembered state when it is used or closed.
 */
package app.messenger.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.EmojiEmotions
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.attachments.AttachmentPickerSheet
import app.ui.components.UserAvatar
import app.ui.components.mutedTextColor
import app.ui.media.PhotoViewerDialog
import coil.compose.AsyncImage
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.ReactionDTO
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import java.time.Duration
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Shows one message's photo, cropped to whatever size the caller's modifier gives. A tap passes
 * the URL to onPhotoClick, and a long press passes the whole message to onLongPress. A positive
 * moreCount adds a dimmed "+N" overlay, and drawMediaGrid passes one only for its fourth tile.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun drawPhotoAttachment(
    message: MessengerMessageDTO,
    modifier: Modifier,
    onPhotoClick: (String) -> Unit,
    onLongPress: (MessengerMessageDTO) -> Unit,
    moreCount: Int = 0,
) {
    // A message without photoUrl draws nothing at all, so no space is reserved for the caller's
    // modifier size either.
    val url = message.photoUrl ?: return
    // Clipping comes before combinedClickable, so the press ripple is drawn inside the 14 dp
    // rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .combinedClickable(
                onLongClick = { onLongPress(message) },
                onClick = { onPhotoClick(url) },
            ),
    ) {
        // Crop with fillMaxSize makes every tile fully covered, trimming the image edges instead
        // of leaving empty bands.
        AsyncImage(
            model = url,
            contentDescription = "Фото",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // For example, an album of six photos passes moreCount 2 to the fourth tile, which then
        // shows "+2" over its photo.
        if (moreCount > 0) {
            // Dimmed overlay with the number of photos that did not fit into the grid
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.45f), RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = "+$moreCount", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/**
 * Draws a tappable file row with an icon, the file name cut to one line and an optional size line.
 * The icon and text colors switch to onPrimary shades when the row sits on an outgoing bubble.
 */
@Composable
fun drawFileAttachment(
    name: String,
    size: Long?,
    isOutgoing: Boolean,
    onClick: () -> Unit = {},
) {
    // Padding comes before clickable, so the 8 × 6 dp margin around the row does not react to
    // taps.
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.InsertDriveFile,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = if (isOutgoing) {
                MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f)
            } else {
                MaterialTheme.colorScheme.primary
            },
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            Text(
                text = name,
                color = if (isOutgoing) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            // A null, zero or negative size hides the size line entirely.
            if (size != null && size > 0) {
                // Below 1024 the size shows in bytes, below 1048576 in whole kilobytes by integer
                // division, and otherwise in megabytes with one decimal. So 1536 gives "1 КБ" and
                // 1572864 gives "1.5 МБ". String.format uses the default locale, so the decimal
                // separator can be a comma.
                Text(
                    text = if (size < 1024) "$size Б" else if (size < 1048576) "${size / 1024} КБ" else String.format("%.1f МБ", size / 1048576.0),
                    color = if (isOutgoing) {
                        MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f)
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * Lays out an album as a fixed-height collage chosen by photo count, with 2 dp gaps between tiles.
 * Each photo's long press reports that photo's own message, so a single album item can still be
 * acted on. drawConversationScreen builds albums only from groups of two or more photos, so from
 * there the else branch always sees at least four.
 */
@Composable
fun drawMediaGrid(
    photos: List<MessengerMessageDTO>,
    onPhotoClick: (String) -> Unit,
    onLongPress: (MessengerMessageDTO) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp)) {
        when (photos.size) {
            // Two photos share one 150 dp row at equal weight.
            2 -> Row(
                modifier = Modifier.fillMaxWidth().height(150.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                drawPhotoAttachment(photos[0], Modifier.weight(1f).fillMaxHeight(), onPhotoClick, onLongPress)
                drawPhotoAttachment(photos[1], Modifier.weight(1f).fillMaxHeight(), onPhotoClick, onLongPress)
            }
            // With three photos, the first takes weight 1.7 against 1 for the side column, about
            // 63% of the width. The other two are stacked in that column, each half of the 206 dp
            // height minus the gap.
            3 -> Row(
                modifier = Modifier.fillMaxWidth().height(206.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                drawPhotoAttachment(photos[0], Modifier.weight(1.7f).fillMaxHeight(), onPhotoClick, onLongPress)
                Column(
                    modifier = Modifier.weight(1f).fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    drawPhotoAttachment(photos[1], Modifier.fillMaxWidth().weight(1f), onPhotoClick, onLongPress)
                    drawPhotoAttachment(photos[2], Modifier.fillMaxWidth().weight(1f), onPhotoClick, onLongPress)
                }
            }
            else -> Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // Four or more photos use two 140 dp rows, so the grid is 282 dp tall including
                // the 2 dp gap between rows.
                Row(
                    modifier = Modifier.fillMaxWidth().height(140.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    drawPhotoAttachment(photos[0], Modifier.weight(1f).fillMaxHeight(), onPhotoClick, onLongPress)
                    drawPhotoAttachment(photos[1], Modifier.weight(1f).fillMaxHeight(), onPhotoClick, onLongPress)
                }
                Row(
                    modifier = Modifier.fillMaxWidth().height(140.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    drawPhotoAttachment(photos[2], Modifier.weight(1f).fillMaxHeight(), onPhotoClick, onLongPress)
                    // Photos after the fourth are never drawn, only counted: with seven photos,
                    // moreCount is 7 - 4 = 3 and the fourth tile shows "+3".
                    drawPhotoAttachment(
                        photos[3],
                        Modifier.weight(1f).fillMaxHeight(),
                        onPhotoClick,
                        onLongPress,
                        moreCount = photos.size - 4,
                    )
                }
            }
        }
    }
}

/**
 * Shows the long-press action dialog for one message as an AlertDialog without a confirm button.
 * Every choice is only a callback, and the dialog changes no state itself. The three reaction keys
 * sent from here are the same strings that drawReactions maps back to icons.
 */
@Composable
fun drawMessageBubble(
    message: MessengerMessageDTO,
    isOutgoing: Boolean,
    onDismiss: () -> Unit,
    onReply: () -> Unit,
    onCopy: () -> Unit,
    onEdit: () -> Unit,
    onPin: () -> Unit = {},
    onReaction: (String) -> Unit = {},
    onSelect: () -> Unit = {},
    onDelete: () -> Unit = {},
    onForward: () -> Unit = {},
) {
    // Only plain text messages with some text can be copied or edited
    val hasText = (message.messageType == "text" || message.messageType.isBlank()) && !message.text.isNullOrBlank()

    // Tapping outside or pressing back only calls onDismiss; no action runs.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        text = {
            Column {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    IconButton(onClick = { onReaction("thumbs_up") }) {
                        Icon(imageVector = Icons.Filled.ThumbUp, contentDescription = "thumbs_up")
                    }
                    IconButton(onClick = { onReaction("heart") }) {
                        Icon(imageVector = Icons.Filled.Favorite, contentDescription = "heart")
                    }
                    IconButton(onClick = { onReaction("fire") }) {
                        Icon(imageVector = Icons.Filled.LocalFireDepartment, contentDescription = "fire")
                    }
                }
                TextButton(onClick = onReply) { Text(text = "Ответить") }
                // Copy is hidden unless hasText holds, so messages of other types and blank texts
                // cannot be copied.
                if (hasText) {
                    TextButton(onClick = onCopy) { Text(text = "Копировать") }
                }
                // Editing requires both an outgoing message and hasText.
                if (isOutgoing && hasText) {
                    TextButton(onClick = onEdit) { Text(text = "Изменить") }
                }
                // Pin, forward and select are offered for every message, whichever side sent it.
                TextButton(onClick = onPin) { Text(text = "Закрепить") }
                TextButton(onClick = onForward) { Text(text = "Переслать") }
                TextButton(onClick = onSelect) { Text(text = "Выбрать") }
                // Delete appears only for the user's own messages.
                if (isOutgoing) {
                    TextButton(onClick = onDelete) { Text(text = "Удалить") }
                }
            }
        },
    )
}

/**
 * Wires a ConversationViewModel, supplied by Hilt by default, to the screen. State arrives through
 * collectAsState, and every change the user makes goes back through view-model calls rather than
 * local copies of the messages.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun drawConversationScreen(
    onBack: () -> Unit,
    onContactClick: (String) -> Unit = {},
    vm: ConversationViewModel = hiltViewModel(),
) {
    val state by vm.uiState.collectAsState()
    val currentUserId = state.currentUserId
    val context = LocalContext.current
    // Because the LazyColumn uses reverseLayout, item 0 sits at the bottom of the screen, so
    // scrolling to index 0 means scrolling to the newest message.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // These values survive recomposition but are local to this screen. Each non-null or true value
    // shows its dialog or sheet, which is drawn after the Scaffold.
    var fullscreenPhotoUrl by remember { mutableStateOf<String?>(null) }
    var selectedMessage by remember { mutableStateOf<MessengerMessageDTO?>(null) }
    var forwardMessage by remember { mutableStateOf<MessengerMessageDTO?>(null) }
    var showAttachmentSheet by remember { mutableStateOf(false) }

    // GetMultipleContents returns an empty list when the user cancels, and that list is passed
    // straight to sendPhotos.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        vm.sendPhotos(uris)
    }
    // GetContent returns null when the user cancels, so sendFile only runs for an actual pick.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) vm.sendFile(context, uri)
    }

    // The effect is keyed on the id of the newest message. It scrolls when a new message lands at
    // the end of state.messages, and also on first composition when messages exist. Changes that
    // keep the same last id, such as reaction updates, do not scroll the list.
    val lastMessageId = state.messages.lastOrNull()?.id
    LaunchedEffect(lastMessageId) {
        if (lastMessageId != null) listState.animateScrollToItem(0)
    }

    val messages = state.messages
    // The list is recomputed only when the message list or the current user changes. Items are
    // typed Any and told apart by the when inside the LazyColumn.
    val chatItems: List<Any> = remember(messages, currentUserId) {
        if (messages.isEmpty()) {
            emptyList()
        } else {
            // distinctBy keeps the first copy of each id, so a message delivered twice is shown
            // once.
            val unique = messages.distinctBy { it.id }
            // firstUnreadId is the first message in list order that someone else sent and that is
            // not marked read. It breaks runs and places the unread divider. When no such message
            // exists it is null, and no divider is added.
            val firstUnreadId = unique.firstOrNull { it.senderId != currentUserId && !it.isRead }?.id

            // Consecutive photos of one sender with the same media group become one album
            val groups = buildList<List<MessengerMessageDTO>> {
                // For example, photos P1 and P2 of one media group, then text T, then P3 of the
                // same group yield the groups [P1, P2], [T] and [P3]. P3 stays a single
                // MessageItem because T broke the run.
                var index = 0
                while (index < unique.size) {
                    val message = unique[index]
                    val mediaGroupId = message.mediaGroupId
                    // An album can only start at a message with a non-blank media group id and a
                    // photo; any other message becomes a one-message group.
                    if (mediaGroupId != null && !mediaGroupId.isBlank() && message.photoUrl != null) {
                        var end = index + 1
                        while (end < unique.size) {
                            val next = unique[end]
                            // The album ends at the first message with a different group id, a
                            // different sender or no photo.
                            if (next.mediaGroupId != mediaGroupId || next.senderId != message.senderId || next.photoUrl == null) {
                                break
                            }
                            end++
                        }
                        // toList copies the sublist, so each group no longer depends on unique.
                        add(unique.subList(index, end).toList())
                        index = end
                    } else {
                        add(listOf(message))
                        index++
                    }
                }
            }.reversed()

            // Newest first: the list is shown in reverse layout, so headers follow their group
            buildList<Any> {
                // After reversed(), index + 1 is the next older group and index - 1 the next newer
                // one. Only the group order is reversed; the messages inside each group keep their
                // original order.
                groups.forEachIndexed { index, group ->
                    val first = group.first()
                    val last = group.last()
                    // older is therefore the newest message of the older group, and newer is the
                    // oldest message of the newer group. Runs are judged message to message across
                    // group borders.
                    val older = groups.getOrNull(index + 1)?.last()
                    val newer = groups.getOrNull(index - 1)?.first()
                    // A group that does not continue its older neighbour starts a run and shows
                    // the sender name. A group that the newer neighbour does not continue ends the
                    // run and gets the avatar and the tail corner.
                    val isFirstInGroup = !isGroupedWith(firstUnreadId, older, first)
                    val isLastInGroup = !isGroupedWith(firstUnreadId, last, newer)
                    // With reverseLayout, anything added after this item is drawn above it. That
                    // is why the divider and the date header are added after their group.
                    add(
                        if (group.size > 1) {
                            MediaGroupItem(group, isFirstInGroup, isLastInGroup)
                        } else {
                            MessageItem(first, isFirstInGroup, isLastInGroup)
                        },
                    )
                    // The divider follows the group that holds the first unread message, so it
                    // appears just above that group.
                    if (group.any { it.id == firstUnreadId }) {
                        add(UnreadDividerItem)
                    }
                    // A createdAt that cannot be parsed gives null instead of stopping the list
                    // build.
                    val date = try {
                        OffsetDateTime.parse(first.createdAt).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
                    } catch (e: Exception) {
                        null
                    }
                    // The older group's date comes from its newest message, the one closest to
                    // this group.
                    val olderDate = if (older != null) {
                        try {
                            OffsetDateTime.parse(older.createdAt).atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    // A header is added above a group when the group is the oldest, when either
                    // date could not be read, or when the local day changes. For example, an older
                    // message at 23:58 and this group's first message at 00:03 the next day get a
                    // header between them.
                    if (olderDate == null || date != olderDate) {
                        val label = try {
                            val time = OffsetDateTime.parse(first.createdAt).atZoneSameInstant(ZoneId.systemDefault())
                            // The current date and the message day both come from the device zone.
                            val today = LocalDate.now()
                            // Both the message day and today come from the device's default zone,
                            // so the words "Сегодня" and "Вчера" follow the device clock.
                            val day = time.toLocalDate()
                            if (day == today) {
                                "Сегодня"
                            } else if (day == today.minusDays(1)) {
                                "Вчера"
                            } else {
                                // Any earlier day is written with a day, full month name and year
                                // pattern in the Russian locale.
                                time.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("ru")))
                            }
                        } catch (e: Exception) {
                            ""
                        }
                        // If the timestamp fails to parse here, the header is still added, with an
                        // empty label.
                        add(DateHeaderItem(label))
                    }
                }
            }
        }
    }

    val settings = rememberMessengerSettings()
    val mediaAutoDownload = settings.mediaAutoDownload
    // The value is decided once for each setting value. In WIFI_ONLY mode the network is checked
    // on first composition or when the setting changes, not when the network changes later.
    val autoLoadMedia = remember(mediaAutoDownload) {
        when (mediaAutoDownload) {
            MediaAutoDownload.ALWAYS -> true
            // Unmetered networks only; stays enabled if the network can't be checked
            MediaAutoDownload.WIFI_ONLY -> try {
                // An active network with the NET_CAPABILITY_NOT_METERED capability counts as
                // allowed. A null capabilities result turns media loading off.
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            } catch (e: Exception) {
                true
            }
            // With NEVER, photos are not drawn in either single messages or albums.
            MediaAutoDownload.NEVER -> false
        }
    }

    val snackbarHostState = remember { SnackbarHostState() }
    // showSnackbar suspends until the snackbar is dismissed or times out. clearError then resets
    // the state, so the same error is not shown twice. A different error arriving meanwhile
    // restarts the effect, and the new message replaces the current one.
    LaunchedEffect(state.error) {
        val error = state.error ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(error)
        vm.clearError()
    }

    // The title is clickable only in group chats, where a tap passes vm.threadId to
    // onContactClick.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = state.title, modifier = if (state.isGroupChat) Modifier.clickable { onContactClick(vm.threadId) } else Modifier) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // A support thread shows its request: the agent takes and solves it, the author confirms.
            state.supportRequest?.let { request ->
                val isAuthor = request.requesterId == currentUserId
                // The card's cancel action depends on the viewer: the request's author goes
                // through ConversationViewModelAction, and anyone else calls solveSupportRequest.
                SupportRequestCard(request, accentColor(), isAuthor, state.supportActionInProgress, vm::claimSupportRequest, vm::confirmSupportRequest,
                    onCancel = { if (isAuthor) ConversationViewModelAction(vm, 5)() else vm.solveSupportRequest() })
            }
            // weight(1f) gives the list all the height left between the support card and the
            // composer.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                state = listState,
                reverseLayout = true,
            ) {
                // Only single messages get swipe-to-reply; albums do not. In an album, a long
                // press on the bubble selects the first message and a long press on a photo
                // selects that photo's message. Retry resends every message of the album, and
                // reaction toggles go to the first message.
                items(chatItems) { item ->
                    when (item) {
                        is MessageItem -> drawSwipeToReply(onReply = { vm.setReplyTo(item.message) }) {
                            // A long press opens the action dialog for this message, and the photo
                            // inside the bubble reuses the same long press.
                            drawMessageItem(
                                message = item.message,
                                isOutgoing = item.message.senderId == currentUserId,
                                isGroupChat = state.isGroupChat,
                                isFirstInGroup = item.isFirstInGroup,
                                isLastInGroup = item.isLastInGroup,
                                onPhotoClick = { url -> fullscreenPhotoUrl = url },
                                onLongPress = { selectedMessage = item.message },
                                onRetry = { vm.retryMessage(item.message) },
                                onReactionClick = { reaction -> vm.toggleReaction(item.message, reaction.reaction) },
                                fontScale = settings.fontScale,
                                autoLoadMedia = autoLoadMedia,
                            )
                        }
                        is MediaGroupItem -> drawMessageGroup(
                            messages = item.messages,
                            isOutgoing = item.messages.first().senderId == currentUserId,
                            isGroupChat = state.isGroupChat,
                            isFirstInGroup = item.isFirstInGroup,
                            isLastInGroup = item.isLastInGroup,
                            onPhotoClick = { url -> fullscreenPhotoUrl = url },
                            onLongPress = { selectedMessage = item.messages.first() },
                            onPhotoLongPress = { message -> selectedMessage = message },
                            onRetry = { item.messages.forEach { vm.retryMessage(it) } },
                            onReactionClick = { reaction -> vm.toggleReaction(item.messages.first(), reaction.reaction) },
                            fontScale = settings.fontScale,
                            autoLoadMedia = autoLoadMedia,
                        )
                        is DateHeaderItem -> drawDateHeader(item.label)
                        UnreadDividerItem -> drawUnreadDivider()
                    }
                }
            }
            // A pending reply is shown as a dismissible card above the composer. Closing it clears
            // replyTo in the view model, and a missing reply text shows as an empty line.
            state.replyTo?.let { reply ->
                drawInfoCard(
                    title = reply.senderName,
                    description = reply.text ?: "",
                    onClose = { vm.setReplyTo(null) },
                )
            }
            // After sendMessage, the list scrolls to item 0, the newest message at the bottom, so
            // the user sees what they sent.
            drawMessageCard(
                text = state.inputText,
                onTextChange = vm::onInputChange,
                onSend = {
                    vm.sendMessage()
                    scope.launch { listState.animateScrollToItem(0) }
                },
                onAttachPhoto = { photoPicker.launch("image/*") },
                onAttachFile = { filePicker.launch("*/*") },
                onOpenAttachments = { showAttachmentSheet = true },
                isSending = state.isSending,
                isRecording = state.isRecording,
                recordingDuration = state.recordingDuration,
                onStartRecording = { vm.startRecording(context) },
                onStopRecording = vm::stopRecording,
                onCancelRecording = vm::cancelRecording,
                isEnabled = state.canSend,
                isEditing = state.editingMessage != null,
                fontScale = settings.fontScale,
            )
        }
    }

    // These dialogs come after the Scaffold, so they are drawn over the conversation.
    fullscreenPhotoUrl?.let { url ->
        PhotoViewerDialog(url, onDismiss = { fullscreenPhotoUrl = null })
    }

    // The sheet is always composed and gets its visibility as the first argument; a pick goes to
    // onAttachmentPicked.
    AttachmentPickerSheet(
        showAttachmentSheet,
        "general",
        onDismiss = { showAttachmentSheet = false },
        onPick = { picked -> vm.onAttachmentPicked(picked) },
    )

    // Every choice first calls the view model and then clears selectedMessage, which closes the
    // dialog. Copy puts the text on the system clipboard under the label "message", using an empty
    // string when the text is null. Forward does not act directly; it moves the message into
    // forwardMessage, which opens the target list.
    selectedMessage?.let { value ->
        drawMessageBubble(
            message = value,
            isOutgoing = value.senderId == currentUserId,
            onDismiss = { selectedMessage = null },
            onReply = {
                vm.setReplyTo(value)
                selectedMessage = null
            },
            onCopy = {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("message", value.text ?: ""))
                selectedMessage = null
            },
            onEdit = {
                vm.startEditing(value)
                selectedMessage = null
            },
            onPin = {
                vm.togglePin(value)
                selectedMessage = null
            },
            onReaction = { reaction ->
                vm.toggleReaction(value, reaction)
                selectedMessage = null
            },
            onSelect = {
                vm.toggleSelection(value)
                selectedMessage = null
            },
            onDelete = {
                vm.deleteMessage(value)
                selectedMessage = null
            },
            onForward = {
                forwardMessage = value
                selectedMessage = null
            },
        )
    }

    // forwardTargets is collected only while this dialog is composed. Picking a target forwards
    // the message and closes the dialog; the only button cancels.
    forwardMessage?.let { value ->
        val targets by vm.forwardTargets.collectAsState()
        AlertDialog(
            onDismissRequest = { forwardMessage = null },
            confirmButton = {
                TextButton(onClick = { forwardMessage = null }) { Text(text = "Отмена") }
            },
            title = { Text(text = "Переслать") },
            text = {
                LazyColumn {
                    items(targets) { target ->
                        Text(
                            text = target.title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    vm.forwardMessage(value, target)
                                    forwardMessage = null
                                }
                                .padding(vertical = 12.dp),
                        )
                    }
                }
            },
        )
    }

    // The view model owns this confirmation: both OK and dismissal report back to it, and the
    // dialog stays up until pendingConfirmation becomes null.
    if (state.pendingConfirmation != null) {
        AlertDialog(
            onDismissRequest = { vm.dismissPendingConfirmation() },
            confirmButton = {
                TextButton(onClick = { vm.confirmPendingConfirmation() }) { Text(text = "OK") }
            },
            title = { Text(text = "Подтверждение") },
            text = { Text(text = state.pendingConfirmation ?: "") },
        )
    }

    // Same pattern as the error snackbar: the toast is shown once and the message is then cleared
    // to null. An identical message later changes the key again and shows a new toast.
    LaunchedEffect(state.toastMessage) {
        val message = state.toastMessage ?: return@LaunchedEffect
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        vm.clearToastMessage()
    }
}

/**
 * Draws one clickable chip per reaction, with an icon and a count. Chips marked mine use the
 * gradient with white content; the rest use a faint accent fill and accent content. Unknown
 * reaction keys fall back to a generic emoji icon. An empty list draws nothing, not even the top
 * padding.
 */
@Composable
fun drawReactions(reactions: List<ReactionDTO>, onReactionClick: (ReactionDTO) -> Unit) {
    if (reactions.isEmpty()) return
    Row(
        modifier = Modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        for (r in reactions) {
            val icon = when (r.reaction) {
                "thumbs_up" -> Icons.Filled.ThumbUp
                "heart" -> Icons.Filled.Favorite
                "fire" -> Icons.Filled.LocalFireDepartment
                else -> Icons.Filled.EmojiEmotions
            }
            // The Brush type lets the same background call take either the gradient or a solid
            // color.
            val chipBrush: Brush = if (r.mine) {
                Brush.linearGradient(MessengerGradient)
            } else {
                SolidColor(MessengerAccent.copy(alpha = 0.1f))
            }
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(chipBrush)
                    .clickable { onReactionClick(r) }
                    .padding(horizontal = 9.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = r.reaction,
                    modifier = Modifier.size(12.dp),
                    tint = if (r.mine) Color.White else MessengerAccent,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = r.count.toString(),
                    color = if (r.mine) Color.White else MessengerAccent,
                    fontSize = 11.5.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}

/**
 * Draws an album bubble. It has the same avatar, sender name and tail rules as drawMessageItem,
 * plus the photo grid, one caption, a combined send status and the first message's reactions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun drawMessageGroup(
    messages: List<MessengerMessageDTO>,
    isOutgoing: Boolean,
    isGroupChat: Boolean,
    isSupportChat: Boolean = false,
    isFirstInGroup: Boolean = true,
    isLastInGroup: Boolean = true,
    onPhotoClick: (String) -> Unit,
    onLongPress: () -> Unit,
    onPhotoLongPress: (MessengerMessageDTO) -> Unit,
    onRetry: () -> Unit = {},
    onReactionClick: (ReactionDTO) -> Unit = {},
    fontScale: Float = 1.0f,
    autoLoadMedia: Boolean = true,
) {
    val firstMsg = messages.first()
    val accent = MessengerAccent
    val incomingColor = MaterialTheme.colorScheme.surfaceContainerHighest
    val showSender = isGroupChat || isSupportChat
    // gf folds the album's sync states into one value. Any failed message makes it "failed";
    // otherwise any sending message makes it "sending"; otherwise it is null and no status line is
    // drawn.
    val gf = if (messages.any { it.syncStatus == "failed" }) "failed" else if (messages.any { it.syncStatus == "sending" }) "sending" else null
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = if (isOutgoing) Alignment.End else Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.Bottom) {
            if (!isOutgoing && showSender) {
                // The avatar sits only beside the last bubble of a run. Earlier bubbles get a 28
                // dp spacer, so every bubble in the run lines up at the same indent.
                if (isLastInGroup) {
                    if (firstMsg.isFromSupportBot) {
                        SupportBotAvatar(28.dp)
                    } else {
                        // The avatar color is keyed by senderName, or by senderId when the name is
                        // blank, so unnamed senders still get a color tied to them.
                        UserAvatar(
                            firstMsg.senderName,
                            avatarColorFor(if (firstMsg.senderName.isBlank()) firstMsg.senderId else firstMsg.senderName),
                            28.dp,
                        )
                    }
                } else {
                    Spacer(modifier = Modifier.width(28.dp))
                }
                Spacer(modifier = Modifier.width(6.dp))
            }
            Column(horizontalAlignment = if (isOutgoing) Alignment.End else Alignment.Start) {
                // widthIn caps the bubble at 300 dp. combinedClickable needs an onClick, so an
                // empty one is given. A long press on the bubble outside the photos calls
                // onLongPress.
                Surface(
                    modifier = Modifier
                        .widthIn(max = 300.dp)
                        .combinedClickable(onLongClick = onLongPress, onClick = {}),
                    // The tail corner sits on the last bubble of a run
                    shape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp,
                        bottomEnd = if (isOutgoing && isLastInGroup) 6.dp else 20.dp,
                        bottomStart = if (!isOutgoing && isLastInGroup) 6.dp else 20.dp,
                    ),
                    color = if (!isOutgoing) incomingColor else accent,
                ) {
                    Column(modifier = Modifier.padding(4.dp)) {
                        // The sender name appears only on incoming messages in group or support
                        // chats, and only on the first bubble of a run.
                        if (showSender && !isOutgoing && isFirstInGroup) {
                            Text(
                                text = firstMsg.senderName,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                                color = avatarColorFor(if (firstMsg.senderName.isBlank()) firstMsg.senderId else firstMsg.senderName),
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                        // With auto-load off, the grid is skipped entirely and only the caption
                        // and status remain; no placeholder is drawn.
                        if (autoLoadMedia) {
                            drawMediaGrid(messages, onPhotoClick, onPhotoLongPress)
                        }
                        // Only the first non-blank text among the album's messages becomes the
                        // caption; texts on later photos are not shown.
                        val caption = messages.firstOrNull { !it.text.isNullOrBlank() }?.text
                        if (caption != null) {
                            Text(
                                text = caption,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                color = if (isOutgoing) Color.White else MaterialTheme.colorScheme.onSurface,
                                fontSize = 15.sp * fontScale,
                            )
                        }
                        // The status is shown as its raw string. It is clickable only while
                        // "failed", and then onRetry runs, which on this screen retries every
                        // message in the album.
                        if (gf != null) {
                            Text(
                                text = gf,
                                modifier = Modifier
                                    .clickable(enabled = gf == "failed", onClick = onRetry)
                                    .padding(horizontal = 8.dp, vertical = 2.dp),
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
                // Reactions come from the first message only, which matches where the screen sends
                // reaction toggles for albums.
                drawReactions(firstMsg.reactions, onReactionClick)
            }
        }
    }
}

/**
 * Draws a centered rounded pill with the given date label, padded 8 dp above and below.
 */
@Composable
fun drawDateHeader(date: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
        ) {
            Text(
                text = date,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Draws a single message. System messages become a centered chip. Everything else becomes a bubble
 * with an optional forwarded label, sender avatar and name, photo, text, sync status and
 * reactions, aligned to the end for outgoing messages and to the start for incoming ones.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun drawMessageItem(
    message: MessengerMessageDTO,
    isOutgoing: Boolean,
    isGroupChat: Boolean,
    isSupportChat: Boolean = false,
    isFirstInGroup: Boolean = true,
    isLastInGroup: Boolean = true,
    onPhotoClick: (String) -> Unit,
    onLongPress: () -> Unit,
    onRetry: () -> Unit = {},
    selectedMessages: Set<String> = emptySet(),
    onFileClick: (MessengerMessageDTO) -> Unit = {},
    onReactionClick: (ReactionDTO) -> Unit = {},
    fontScale: Float = 1.0f,
    autoLoadMedia: Boolean = true,
) {
    // System messages skip avatars, tails and reactions. In support chats they go to
    // SystemMessageChip instead of the inline chip.
    if (message.messageType == "system") {
        if (isSupportChat) {
            SystemMessageChip(message.text ?: "")
            return
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            contentAlignment = Alignment.Center,
        ) {
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
            ) {
                Text(
                    text = message.text ?: "",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // Returning here keeps the regular bubble from also being drawn for a system message.
        return
    }
    val accent = MessengerAccent
    val incomingColor = MaterialTheme.colorScheme.surfaceContainerHighest
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = if (isOutgoing) Alignment.End else Alignment.Start,
    ) {
        val showSender = isGroupChat || isSupportChat
        Row(verticalAlignment = Alignment.Bottom) {
            if (!isOutgoing && showSender) {
                // As in albums, only the last bubble of a run shows the avatar; the spacer keeps
                // earlier bubbles at the same indent.
                if (isLastInGroup) {
                    if (message.isFromSupportBot) {
                        SupportBotAvatar(28.dp)
                    } else {
                        UserAvatar(
                            message.senderName,
                            avatarColorFor(if (message.senderName.isBlank()) message.senderId else message.senderName),
                            28.dp,
                        )
                    }
                } else {
                    Spacer(modifier = Modifier.width(28.dp))
                }
                Spacer(modifier = Modifier.width(6.dp))
            }
            Column(horizontalAlignment = if (isOutgoing) Alignment.End else Alignment.Start) {
                // The forwarded label sits outside the bubble. On incoming messages its 12 dp
                // start padding lines it up with the text inside the bubble's 12 dp padding.
                if (message.forwardedFrom != null) {
                    Text(
                        text = "Переслано от ${message.forwardedFrom}",
                        modifier = Modifier.padding(start = if (isOutgoing) 0.dp else 12.dp, bottom = 2.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontStyle = FontStyle.Italic,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Surface(
                    modifier = Modifier
                        .widthIn(max = 300.dp)
                        .combinedClickable(onLongClick = onLongPress, onClick = {}),
                    // The tail corner sits on the last bubble of a run
                    shape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp,
                        bottomEnd = if (isOutgoing && isLastInGroup) 6.dp else 20.dp,
                        bottomStart = if (!isOutgoing && isLastInGroup) 6.dp else 20.dp,
                    ),
                    color = if (!isOutgoing) incomingColor else accent,
                ) {
                    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                        if (showSender && !isOutgoing && isFirstInGroup) {
                            Text(
                                text = message.senderName,
                                color = avatarColorFor(if (message.senderName.isBlank()) message.senderId else message.senderName),
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                        // The photo is drawn only when auto-load is on, as a fixed 220 dp square.
                        // Its long press ignores the message it receives and calls onLongPress.
                        if (message.photoUrl != null && autoLoadMedia) {
                            drawPhotoAttachment(message, Modifier.size(220.dp), onPhotoClick, { onLongPress() })
                        }
                        val text = message.text
                        // A photo with a blank caption shows only the photo, with no empty text
                        // line.
                        if (!text.isNullOrBlank()) {
                            Text(
                                text = text,
                                color = if (isOutgoing) Color.White else MaterialTheme.colorScheme.onSurface,
                                fontSize = 15.sp * fontScale,
                            )
                        }
                        val status = message.syncStatus
                        // Only "failed" and "sending" are shown; any other status, including null,
                        // shows nothing. Retry works only on the failed status.
                        if (status == "failed" || status == "sending") {
                            Text(
                                text = status,
                                modifier = Modifier.clickable(enabled = status == "failed", onClick = onRetry),
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
                drawReactions(message.reactions, onReactionClick)
            }
        }
    }
}

/**
 * Draws the bottom composer, which has two modes. While recording, it shows a cancel button, the
 * elapsed time and a stop button. Otherwise it shows three attachment buttons, the text field and
 * either a microphone or a send button. isEnabled gates every control in the idle mode, but none
 * of the recording controls.
 */
@Composable
fun drawMessageCard(
    text: String,
    onTextChange: (String) -> Unit,
    onSend: () -> Unit,
    onAttachPhoto: () -> Unit,
    onAttachFile: () -> Unit,
    onOpenAttachments: () -> Unit,
    isSending: Boolean,
    isRecording: Boolean,
    recordingDuration: Long,
    onStartRecording: () -> Unit,
    onStopRecording: () -> Unit,
    onCancelRecording: () -> Unit,
    isEnabled: Boolean,
    isEditing: Boolean = false,
    fontScale: Float = 1.0f,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.surfaceContainerLowest,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isRecording) {
                IconButton(onClick = onCancelRecording) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
                // recordingDuration is in milliseconds. For example, 125000 gives 125000 / 60000 =
                // 2 minutes and 125000 / 1000 % 60 = 5 seconds, shown as "2:05".
                Text(
                    text = String.format("%d:%02d", recordingDuration / 60000, recordingDuration / 1000 % 60),
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onStopRecording) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = null)
                }
            } else {
                IconButton(onClick = onOpenAttachments, enabled = isEnabled) {
                    Icon(imageVector = Icons.Filled.AttachFile, contentDescription = null)
                }
                IconButton(onClick = onAttachPhoto, enabled = isEnabled) {
                    Icon(imageVector = Icons.Filled.Image, contentDescription = null)
                }
                IconButton(onClick = onAttachFile, enabled = isEnabled) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.InsertDriveFile, contentDescription = null)
                }
                OutlinedTextField(
                    value = text,
                    onValueChange = onTextChange,
                    modifier = Modifier.weight(1f),
                    enabled = isEnabled,
                    textStyle = MaterialTheme.typography.bodyLarge.copy(fontSize = 16.sp * fontScale),
                )
                // A blank field shows the microphone, except while editing: then the send button
                // is shown even for a blank field.
                if (text.isBlank() && !isEditing) {
                    IconButton(onClick = onStartRecording, enabled = isEnabled) {
                        Icon(imageVector = Icons.Filled.Mic, contentDescription = null)
                    }
                } else {
                    // Send is also disabled while isSending is true, so repeated taps cannot start
                    // a second send.
                    IconButton(onClick = onSend, enabled = isEnabled && !isSending) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = null)
                    }
                }
            }
        }
    }
}

/**
 * Draws a bold label centered between two divider lines; their equal weights split the remaining
 * width evenly.
 */
@Composable
fun drawUnreadDivider() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HorizontalDivider(modifier = Modifier.weight(1f), color = MessengerAccent.copy(alpha = 0.35f))
        Text(
            text = "НЕПРОЧИТАННЫЕ",
            modifier = Modifier.padding(horizontal = 10.dp),
            color = mutedTextColor(),
            fontSize = 11.5.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.4.sp,
        )
        HorizontalDivider(modifier = Modifier.weight(1f), color = MessengerAccent.copy(alpha = 0.35f))
    }
}

/**
 * Wraps content so that a rightward horizontal drag slides it and calls onReply once per drag,
 * after the drag passes the threshold. Releasing or cancelling the drag animates the content back
 * to its place.
 */
@Composable
fun drawSwipeToReply(
    onReply: () -> Unit,
    content: @Composable () -> Unit,
) {
    // offsetX holds the finger offset before animation. replyTriggered keeps onReply from firing
    // more than once until the gesture ends.
    val offsetX = remember { mutableFloatStateOf(0f) }
    var replyTriggered by remember { mutableStateOf(false) }
    val animatedOffset by animateFloatAsState(
        targetValue = if (offsetX.floatValue == 0f) 0f else offsetX.floatValue,
        label = "swipe_offset",
    )
    Box(
        modifier = Modifier.pointerInput(Unit) {
            // Drag distance in px after which the reply fires
            val threshold = 100f
            // Leftward movement is clamped at zero, so the content never moves left: a drag of +60
            // px followed by -80 px ends at 0, not -20. Drag steps of 40, 40 and 30 px give
            // offsets of 40, 80 and 110, so the reply fires on the third step.
            detectHorizontalDragGestures(
                onDragEnd = {
                    offsetX.floatValue = 0f
                    replyTriggered = false
                },
                onDragCancel = {
                    offsetX.floatValue = 0f
                    replyTriggered = false
                },
                onHorizontalDrag = { change, dragAmount ->
                    change.consume()
                    offsetX.floatValue = (offsetX.floatValue + dragAmount).coerceAtLeast(0f)
                    if (offsetX.floatValue >= threshold && !replyTriggered) {
                        // The flag is set before onReply runs, so further drag events past 100 px
                        // in the same gesture do nothing.
                        replyTriggered = true
                        onReply()
                    }
                },
            )
        },
    ) {
        // The reply icon appears after 20 px and fades in with the offset. Its alpha is the offset
        // divided by 100, so 50 px gives half opacity and 100 px or more gives full opacity.
        if (animatedOffset > 20f) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.Reply,
                contentDescription = "Ответить",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 4.dp)
                    .graphicsLayer { alpha = (animatedOffset / 100f).coerceIn(0f, 1f) },
                tint = MaterialTheme.colorScheme.primary,
            )
        }
        // The lambda form of offset shifts the content during placement, by the animated offset
        // rounded to whole pixels.
        Box(modifier = Modifier.offset { IntOffset(animatedOffset.roundToInt(), 0) }) {
            content()
        }
    }
}

/**
 * Draws a full-width strip with a one-line title and a one-line description, both ellipsized, plus
 * a close button. The screen uses it to preview the message being replied to.
 */
@Composable
fun drawInfoCard(title: String, description: String, onClose: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    text = description,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            IconButton(onClick = onClose) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Whether [next] continues the run of [previous]: same sender, neither is a system or
 * deleted message, [next] is not the first unread one, and both were sent on the same
 * day no more than 10 minutes apart.
 */
fun isGroupedWith(firstUnreadId: String?, previous: MessengerMessageDTO?, next: MessengerMessageDTO?): Boolean {
    // A missing neighbour means the message starts or ends a run; that is how the oldest and
    // newest groups get their flags.
    if (previous == null || next == null) return false
    if (previous.senderId != next.senderId) return false
    if (previous.messageType == "system" || next.messageType == "system" || previous.messageType == "deleted" || next.messageType == "deleted") return false
    // Only next is checked, so the first unread message always begins a new run, and the unread
    // divider never lands inside a run.
    if (next.id == firstUnreadId) return false
    val previousTime: OffsetDateTime
    val nextTime: OffsetDateTime
    // Timestamps that cannot be parsed break the run instead of throwing.
    try {
        previousTime = OffsetDateTime.parse(previous.createdAt)
        nextTime = OffsetDateTime.parse(next.createdAt)
    } catch (_: Exception) {
        return false
    }
    // These dates use each timestamp's own offset, not the device zone that the date headers use.
    if (previousTime.toLocalDate() != nextTime.toLocalDate()) return false
    // toMinutes truncates. From 12:00:00 to 12:10:59 is 10 minutes, so the messages are grouped;
    // from 12:00:00 to 12:11:00 is 11 minutes, so they are not.
    return Duration.between(previousTime, nextTime).toMinutes() <= 10
}

/**
 * Draws a small rounded box with a sender name on one line and up to two lines of text, both
 * ellipsized. Its translucent background and text colors differ for outgoing and incoming bubbles.
 */
@Composable
fun drawLoadingPlaceholder(senderName: String, text: String, isOutgoing: Boolean) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 4.dp),
        shape = RoundedCornerShape(8.dp),
        color = if (isOutgoing) {
            MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.15f)
        } else {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)
        },
    ) {
        Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
            Text(
                text = senderName,
                color = if (isOutgoing) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = text,
                color = if (isOutgoing) {
                    MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f)
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
