/*
 * Draws the inside of one chat message bubble as a single column, with each part driven by fields
 * of the MessengerMessageDTO and the flags passed in. The only local state is a per-message
 * "revealed" flag that holds back photo loading until the user taps. User actions leave through
 * the callbacks: a photo tap sends its URL, voice playback sends the message id, and tapping a
 * failed status icon calls onRetry. fontScale scales the photo placeholder label and the body
 * text, but not the sender name or the footer labels.
 */
package app.messenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import app.icons.ClockIcon
import app.icons.DoneAllIcon
import app.icons.DoneIcon
import app.icons.ErrorIcon
import app.icons.PhotoIcon
import app.theme.senderNameColor
import app.voice.AudioPlayer
import coil.compose.AsyncImage
import com.talvitor.work.data.models.MessengerMessageDTO

/**
 * isOutgoing picks onPrimary-based colours throughout and enables the delivery icons.
 * showSenderName has an effect only for incoming messages in group chats.
 */
@Composable
fun MessageBubbleContent(isGroupChat: Boolean, isOutgoing: Boolean, showSenderName: Boolean, message: MessengerMessageDTO, autoLoadPhotos: Boolean, playedVoiceIds: Set<String>, onPhotoClick: (String) -> Unit, fontScale: Float, onVoiceClick: (String) -> Unit, onRetry: () -> Unit) {
    val colors = MaterialTheme.colorScheme


    Column(Modifier.padding(4.dp)) {

        // All three conditions must hold. A support-bot message swaps senderName for a fixed label
        // and adds the support icon after it.
        if (isGroupChat && !isOutgoing && showSenderName) {
            Row(Modifier.padding(start = 9.dp, top = 4.dp, end = 9.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = if (message.isFromSupportBot) "Поддержка Lumora" else message.senderName,
                    color = senderNameColor(),
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                if (message.isFromSupportBot) {
                    Spacer(Modifier.width(6.dp))
                    SupportIcon()
                }
            }
        }

        // Reply Preview (if replying)
        message.replyTo?.let { replyTo ->
            ReplyPreview(
                senderName = replyTo.senderName,
                text = replyTo.preview,
                isOutgoing = isOutgoing
            )
        }


        val photoUrl = message.photoUrl
        if (photoUrl != null) {
            // Keying remember on message.id resets the flag to false when this slot is reused for
            // a different message. Without the key, a photo revealed in one message would appear
            // already revealed in another. The flag is also lost whenever the bubble leaves the
            // composition.
            var revealed by remember(message.id) { mutableStateOf(false) }
            // Photos are only loaded on demand unless auto-loading is enabled
            if (!autoLoadPhotos && !revealed) {
                // Tapping the placeholder sets revealed, and the recomposition that follows takes
                // the AsyncImage branch.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 64.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .background(if (isOutgoing) colors.onPrimary.copy(alpha = 0.15f) else colors.surfaceContainerLow)
                        .clickable { revealed = true }
                        .padding(horizontal = 12.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(PhotoIcon(), null, Modifier.size(20.dp), tint = if (isOutgoing) colors.onPrimary else PlaceholderIconColor)
                    Spacer(Modifier.width(10.dp))
                    // The label size is 13sp times fontScale, so a scale of 1.2 gives 15.6sp.
                    Text("Фото · нажмите, чтобы загрузить", color = if (isOutgoing) colors.onPrimary else colors.onSurface, fontSize = (13 * fontScale).sp)
                }
            } else {
                // The image fills the width and is cropped to a height between 100 and 250dp. A
                // tap passes the same URL to onPhotoClick.
                AsyncImage(
                    model = photoUrl,
                    contentDescription = "Фото",
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 100.dp, max = 250.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .clickable { onPhotoClick(photoUrl) },
                    contentScale = ContentScale.Crop,
                )
            }
        }

        // Message Content
        if (message.messageType == "voice" && message.voiceUrl != null) {
            // This needs both the "voice" type and a non-null voiceUrl. A voice message without a
            // URL draws no player, and its text is skipped further down as well. The played state
            // comes from playedVoiceIds, and onPlayed reports the id back so the caller can add
            // it.
            AudioPlayer(
                audioUrl = message.voiceUrl,
                duration = message.voiceDurationSeconds,
                isFromMe = isOutgoing,
                modifier = Modifier.padding(horizontal = 8.dp),
                waveform = message.voiceWaveform,
                transcriptText = message.transcript,
                isPlayed = playedVoiceIds.contains(message.id),
                onPlayed = {
                    onVoiceClick(message.id)
                }
            )
        }
        // A missing file name falls back to "Файл". The context is read here, during composition,
        // because the click lambda runs later, outside composition, where LocalContext cannot be
        // read.
        if (message.messageType == "file" && message.fileUrl != null) {
            val context = LocalContext.current
            drawFileAttachment(
                name = message.fileName ?: "Файл",
                size = message.fileSize,
                isOutgoing = isOutgoing,
                onClick = { openFile(context, message) },
            )
        }
        // Voice messages never show text here, since their transcript goes to the player instead.
        // The !! below relies on this isNullOrBlank check.
        if (!message.text.isNullOrBlank() && message.messageType != "voice") {
            val bodyStyle = MaterialTheme.typography.bodyMedium
            // At a scale of exactly 1 the theme style is used unchanged. Otherwise, size and line
            // height are multiplied, and unspecified values fall back to 14sp and 20sp first. With
            // a scale of 1.5 and both values unspecified, the result is 21sp and 30sp.
            Text(
                text = message.text!!,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                color = if (isOutgoing) colors.onPrimary else colors.onSurface,
                style = if (fontScale != 1f) bodyStyle.copy(
                    fontSize = (if (bodyStyle.fontSize.isUnspecified) 14.sp else bodyStyle.fontSize) * fontScale,
                    lineHeight = (if (bodyStyle.lineHeight.isUnspecified) 20.sp else bodyStyle.lineHeight) * fontScale,
                ) else bodyStyle,
            )
        }
        // The footer sits at the column's end edge, whatever the width of the content above it.
        Row(
            modifier = Modifier.align(Alignment.End).padding(horizontal = 8.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // "изменено" marker
            if (message.editedAt != null && message.messageType != "deleted") {
                // A deleted message shows no edit marker even if editedAt is set.
                Text(
                    text = "изменено",
                    color = if (isOutgoing) colors.onPrimary.copy(0.55f) else colors.onSurfaceVariant.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelSmall.copy(fontSize = 9.sp),
                )
            }

            // Any parse failure leaves the time blank instead of crashing the bubble. The time is
            // converted from the parsed value's offset to the device zone.
            val timeText = try {
                // The value must carry an offset. With +03:00 and a clock reading of 10:30, a
                // device set to UTC shows 07:30.
                java.time.OffsetDateTime.parse(message.createdAt).atZoneSameInstant(java.time.ZoneId.systemDefault())
                    .format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"))
            } catch (e: Exception) { "" }
            Text(
                text = timeText,
                color = if (isOutgoing) colors.onPrimary.copy(alpha = 0.7f) else colors.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
            )

            // Incoming messages show no delivery status at all.
            if (isOutgoing) {
                val iconColor = colors.onPrimary.copy(alpha = 0.7f)
                // Only "sending" and "failed" have their own icons. Every other value falls
                // through to the read or sent ticks. Only the failed icon is tappable.
                when (message.syncStatus) {
                    "sending" -> Icon(
                        ClockIcon(), "Отправляется", Modifier.size(14.dp), tint = iconColor,
                    )
                    "failed" -> Icon(
                        ErrorIcon(), "Не отправлено — нажмите, чтобы повторить", Modifier.size(15.dp).clickable { onRetry() },
                        tint = colors.error
                    )
                    else -> {
                        // isRead picks the double tick, otherwise a single tick means sent but not
                        // yet read.
                        if (message.isRead) {
                            Icon(
                                DoneAllIcon(), contentDescription = "Прочитано", Modifier.size(14.dp),
                                tint = iconColor
                            )
                        } else {
                            androidx.compose.material3.Icon(
                                DoneIcon(), contentDescription = "Отправлено", Modifier.size(14.dp),
                                tint = iconColor
                            )
                        }
                    }
                }


            }
        }

    }

}
