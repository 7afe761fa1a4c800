/*
 * Renders one chat message as a composable object whose invoke stacks, top to bottom, an optional
 * sender label, a voice player, a photo, the body text and a send time. Each section appears only
 * when its data is present, while the time line is always drawn. isOwn picks onPrimary-based
 * colours for the label, text and time, and surface-based ones otherwise. A photo tap goes through
 * a remembered PhotoClickLambda, which passes the photo URL to onPhotoClick.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.audio.ui.AudioPlayer
import com.talvitor.work.data.models.ChatMessageDTO
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class ChatMessageBubble(
    private val senderName: String?,
    private val isOwn: Boolean,
    private val message: ChatMessageDTO,
    private val onPhotoClick: (String) -> Unit,
    private val bodyText: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column (
            modifier = Modifier.padding(12.dp)
        ) {
            // имя отправителя
            if (senderName != null) {
                // Full-width label strip in the small shape, tinted onPrimary at 20% for own
                // messages and surface at 50% otherwise; LabelTextLambda variant 0 draws the name
                // with isOwn as its highlight flag.
                Surface (
                    modifier = Modifier.fillMaxWidth(1f),
                    shape = MaterialTheme.shapes.small,
                    color = if (isOwn) MaterialTheme.colorScheme.onPrimary.copy(alpha = .2f) else MaterialTheme.colorScheme.surface.copy(alpha = 0.5f),
                    content = LabelTextLambda(isOwn, senderName, 0)
                )
                Spacer(Modifier.height(8.dp))
            }


            // A voice URL also hides the body text below, so a voice message shows the player
            // instead of its text.
            if (message.voiceUrl != null){
                AudioPlayer(
                    message.voiceUrl,
                    message.voiceDuration,
                    isOwn
                )
            }

            if (message.photoUrl != null) {
                val fullUrl = message.photoUrl
                val imageModifier = Modifier
                    .fillMaxWidth(1f)
                    .height(200.dp)
                    .background(MaterialTheme.colorScheme.outline.copy(alpha = .2f), MaterialTheme.shapes.small)
                // Keyed on the callback and the message, so recompositions reuse one click handler
                // until either changes; the handler asserts photoUrl non-null, which this branch
                // has already checked.
                val onClick = remember(onPhotoClick, message) { PhotoClickLambda(onPhotoClick, message, 0) }

                PhotoImage(
                    fullUrl,
                    "Прикрепленное фото",
                    imageModifier.clickable(onClick = onClick),
                    ContentScale.Crop
                )
                Spacer(Modifier.height(8.dp))
            }

            // текст
            if (!bodyText.isBlank() && message.voiceUrl == null) {
                Text(
                    text = bodyText,
                    color = if (isOwn) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(4.dp))
            }

            // время отправки
            val timeText = try {
                val dateTime = OffsetDateTime.parse(message.createdAt).atZoneSameInstant(ZoneId.systemDefault())
                val now = OffsetDateTime.now()
                // Both dates are taken in the device zone, so a message sent from another zone
                // counts by the device's day and shows the device's time.
                val isToday = dateTime.toLocalDate() == now.toLocalDate()

                if (isToday) {
                    // Если сегодня - показываем только время
                    dateTime.format(DateTimeFormatter.ofPattern("HH:mm"))
                } else {
                    // Если в другой день - показываем дату и время
                    dateTime.format(DateTimeFormatter.ofPattern("d MMM, HH:mm", Locale("ru")))
                }
            } catch (e: Exception) {
                "??:??"
            }

            Text(
                text = timeText,
                color = if (isOwn) MaterialTheme.colorScheme.onPrimary.copy(alpha = .7f) else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = .7f),
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
