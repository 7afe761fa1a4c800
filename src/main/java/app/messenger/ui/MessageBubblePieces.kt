package app.messenger.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.ReactionDTO

/*
 * The pieces the first-commit bubbles (MessageBubble, MessageBubbleContent, MessageBubbleComposable)
 * draw through.
 */

/** The colour of a sender's name above an incoming group message. */
@Composable
fun senderNameColor(): Color = app.theme.senderNameColor()

/** The tint of the photo icon on a placeholder of an incoming bubble. */
val PlaceholderIconColor: Color = AvatarPalette.accentColor1

/** The quoted message above a reply: a bar, the sender's name and one line of its text. */
@Composable
fun ReplyPreview(senderName: String, text: String, isOutgoing: Boolean) {
    val tone = if (isOutgoing) MaterialTheme.colorScheme.onPrimary else MessengerAccent
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp).clip(RoundedCornerShape(8.dp))
            .background(tone.copy(alpha = 0.12f)).padding(end = 8.dp),
    ) {
        Box(Modifier.width(3.dp).height(36.dp).background(tone))
        Spacer(Modifier.width(8.dp))
        Column(Modifier.padding(vertical = 3.dp)) {
            Text(senderName, color = tone, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(
                text,
                color = if (isOutgoing) MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f) else MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.5.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * An album's grid: a tap on a photo gives its position to [onPhotoClick], a long press gives it to
 * [onAlbumClick].
 */
@Composable
fun MediaGrid(attachments: List<MessengerMessageDTO>, onPhotoClick: (Int) -> Unit, onAlbumClick: (Int) -> Unit) =
    drawMediaGrid(
        attachments,
        { url -> onPhotoClick(attachments.indexOfFirst { it.photoUrl == url }) },
        { message -> onAlbumClick(attachments.indexOf(message)) },
    )

/** Opens the message's file in an app that can show it; without one nothing happens. */
fun openFile(context: Context, message: MessengerMessageDTO) {
    val url = message.fileUrl ?: return
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // no app opens this file
    }
}

/**
 * A message row as MessageBubbleComposable names its arguments: own message, sender shown (group),
 * [onSelect] for a photo, the selection, and [onReaction] with the reaction's key.
 */
@JvmName("drawMessageItemBubble")
@Composable
fun drawMessageItem(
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
) = drawMessageItem(
    message = message,
    isOutgoing = isFromSelf,
    isGroupChat = showSender,
    onPhotoClick = onSelect,
    onLongPress = onLongPress,
    onRetry = onRetry,
    selectedMessages = if (isSelected) selection + message.id else selection,
    onReactionClick = { reaction: ReactionDTO -> onReaction(reaction.reaction) },
)
