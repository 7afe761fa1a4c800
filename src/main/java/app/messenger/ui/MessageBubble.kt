/*
 * Draws one chat message as a column: an optional sender header, a reply quote, the album area,
 * the text, and a footer with the time and send status. The album area shows either a tap-to-load
 * placeholder or the media grid, and autoLoadMedia lets the caller skip the placeholder. Direction
 * (outgoing) picks the colours and whether a status icon appears. Taps go back to the caller
 * through the retry, photo and album callbacks.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material.icons.filled.Schedule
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.takeOrElse
import com.talvitor.work.data.models.MessengerMessageDTO
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
fun MessageBubble(
    message: MessengerMessageDTO,
    outgoing: Boolean,
    textScale: Float,
    sendStatus: String?,
    isGroupChat: Boolean,
    showHeader: Boolean,
    autoLoadMedia: Boolean,
    onRetry: () -> Unit,
    photos: List<MessengerMessageDTO>,
    onPhotoClick: (Int) -> Unit,
    onAlbumClick: (Int) -> Unit,
) {
    Column(modifier = Modifier.padding(4.dp)) {
        // The header appears only for incoming messages in group chats, and only when showHeader
        // is set. Support-bot messages swap the sender name for a fixed support label and add a
        // badge after a 6 dp gap.
        if (isGroupChat && !outgoing && showHeader) {
            Row(
                modifier = Modifier.padding(start = 9.dp, top = 4.dp, end = 9.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = if (message.isFromSupportBot) {
                        "Поддержка Contoso"
                    } else {
                        message.senderName
                    },
                    color = senderNameColor(),
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (message.isFromSupportBot) {
                    Spacer(modifier = Modifier.width(6.dp))
                    AiBadge()
                }
            }
        }

        // Only messages that answer another one show a quote, built from the replied message's
        // sender name and preview.
        if (message.replyTo != null) {
            ReplyPreview(message.replyTo.senderName, message.replyTo.preview, outgoing)
        }

        // Albums stay collapsed behind a placeholder until tapped, unless media loads automatically
        var albumLoaded by remember(message.id) { mutableStateOf(false) }
        // Keying remember on message.id resets albumLoaded to collapsed when this bubble is
        // recomposed for another message, so one tap never opens a different message's album. With
        // autoLoadMedia true, the grid is shown at once.
        if (!autoLoadMedia && !albumLoaded) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 64.dp)
                    .clip(MaterialTheme.shapes.medium)
                    .background(
                        if (outgoing) {
                            MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.15f)
                        } else {
                            MaterialTheme.colorScheme.surfaceContainerLow
                        }
                    )
                    .clickable { albumLoaded = true }
                    .padding(horizontal = 12.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.PhotoLibrary,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (outgoing) MaterialTheme.colorScheme.onPrimary else AccentColor
                )
                Spacer(modifier = Modifier.width(10.dp))
                // The count comes from photos.size, so an empty list reads 0. The label scales
                // with textScale; for example, 13 × 1.5 gives 19.5 sp.
                Text(
                    text = "Альбом · ${photos.size} фото · нажмите, чтобы загрузить",
                    color = if (outgoing) {
                        MaterialTheme.colorScheme.onPrimary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    },
                    fontSize = (13 * textScale).sp
                )
            }
        } else {
            // The photo and album callbacks are handed to the grid unchanged.
            MediaGrid(
                attachments = photos,
                onPhotoClick = onPhotoClick,
                onAlbumClick = onAlbumClick
            )
        }

        // Null, empty or whitespace-only text hides this block, so a photo-only message shows just
        // the media and the footer.
        if (!message.text.isNullOrBlank()) {
            val baseStyle = MaterialTheme.typography.bodyMedium
            Text(
                text = message.text,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                color = if (outgoing) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
                style = if (textScale != 1f) {
                    // Font size and line height are both multiplied so that lines keep their
                    // spacing. An unspecified theme value falls back to 14 sp or 20 sp, so
                    // textScale 1.25 gives 17.5 sp text on 25 sp lines. At exactly 1f the theme
                    // style is used untouched.
                    baseStyle.copy(
                        fontSize = baseStyle.fontSize.takeOrElse { 14.sp } * textScale,
                        lineHeight = baseStyle.lineHeight.takeOrElse { 20.sp } * textScale
                    )
                } else {
                    baseStyle
                }
            )
        }

        // The footer is aligned to the bubble's end edge, whatever the width of the text above it.
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(horizontal = 8.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The time is converted from the offset carried in createdAt to the device zone. Any
            // value that fails to parse leaves the time blank instead of failing the
            // bubble.
            val timeText = try {
                // The HH:mm pattern gives a 24-hour clock, so an instant at 21:05 in the device
                // zone reads 21:05 rather than 9:05.
                OffsetDateTime.parse(message.createdAt).atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))
            } catch (e: Exception) {
                ""
            }
            Text(
                text = timeText,
                color = if (outgoing) {
                    MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f)
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp)
            )
            if (outgoing) {
                val statusTint = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f)
                // "sending" shows a clock, and "failed" shows an error icon that calls onRetry
                // when tapped. Any other value, null included, falls through to the tick. The tick
                // is doubled when every entry in photos has isRead set. Because all returns true
                // on an empty list, a message without photos shows the double tick.
                when (sendStatus) {
                    "sending" -> Icon(
                        imageVector = Icons.Default.Schedule,
                        contentDescription = "Отправляется",
                        modifier = Modifier.size(14.dp),
                        tint = statusTint
                    )
                    "failed" -> Icon(
                        imageVector = Icons.Default.ErrorOutline,
                        contentDescription = "Не отправлено — нажмите, чтобы повторить",
                        modifier = Modifier
                            .size(15.dp)
                            .clickable { onRetry() },
                        tint = MaterialTheme.colorScheme.error
                    )
                    else -> Icon(
                        imageVector = if (photos.all { it.isRead }) Icons.Default.DoneAll else Icons.Default.Done,
                        contentDescription = if (photos.all { it.isRead }) "Прочитано" else "Отправлено",
                        modifier = Modifier.size(14.dp),
                        tint = statusTint
                    )
                }
            }
        }
    }
}
