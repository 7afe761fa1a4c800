/*
 * Lays out the inside of one chat message, stacking a tinted block when voiceUrl is passed, the
 * message's voice player, a tappable photo, a text line and a timestamp from top to bottom. isMine
 * picks the colors throughout, with onPrimary tones for own messages and surface or
 * onSurfaceVariant tones for others. The text line, and the gap before it, appear only when
 * formattedTime is not blank and the message has no voiceUrl. The timestamp always renders last.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.ChatMessageDTO
import app.audio.ui.AudioPlayerView
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun ChatMessageItemContent(
    voiceUrl: String?,
    isMine: Boolean,
    message: ChatMessageDTO,
    onPhotoClick: (String) -> Unit,
    formattedTime: String
) {
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This block is keyed to the voiceUrl parameter, not message.voiceUrl, so it and the
        // player below can show independently.
        if (voiceUrl != null) {
            val surfaceColor = if (isMine) {
                MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.2f)
            } else {
                MaterialTheme.colorScheme.surface.copy(alpha = 0.5f)
            }
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.small,
                color = surfaceColor
            ) {

            }
            Spacer(Modifier.height(8.dp))
        }

        // Voice player
        if (message.voiceUrl != null) {
            AudioPlayerView(message.voiceUrl, message.voiceDuration, isMine)
        }

        // Photo
        if (message.photoUrl != null) {
            // The click handler reads photoUrl again and calls onPhotoClick only if it is
            // non-null.
            Surface(
                modifier = Modifier.fillMaxWidth().clickable { message.photoUrl?.let(onPhotoClick) },
                shape = MaterialTheme.shapes.small
            ) {

            }
            // Uses the same test as the text line below, so the gap appears only when text follows
            // the photo.
            if (formattedTime.isNotBlank() && message.voiceUrl == null) {
                Spacer(Modifier.height(8.dp))
            }
        }

        // Text
        if (formattedTime.isNotBlank() && message.voiceUrl == null) {
            val textColor = if (isMine) {
                MaterialTheme.colorScheme.onPrimary
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            }
            Text(text = formattedTime, color = textColor, style = MaterialTheme.typography.bodyMedium)
        }

        // Timestamp
        Spacer(Modifier.height(4.dp))
        // Any parse failure, including a missing or malformed createdAt, yields "??:??" instead of
        // throwing.
        val time = try {
            val odt = OffsetDateTime.parse(message.createdAt).atZoneSameInstant(ZoneId.systemDefault())
            val now = OffsetDateTime.now()
            // Both dates are taken in the device zone: createdAt is moved to it, and now uses it.
            // A same-day message shows only hours and minutes, such as 14:05.
            val formatter = if (odt.toLocalDate() == now.toLocalDate()) {
                DateTimeFormatter.ofPattern("HH:mm")
            } else {
                // Older messages add the day and the month abbreviated in the Russian locale, and
                // since no year is shown, dates a year apart look alike.
                DateTimeFormatter.ofPattern("d MMM, HH:mm", Locale("ru"))
            }
            odt.format(formatter)
        } catch (e: Exception) {
            "??:??"
        }
        // The timestamp reuses the text color family at 70% opacity.
        val timeColor = if (isMine) {
            MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f)
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f)
        }
        Text(text = time, color = timeColor, style = MaterialTheme.typography.labelSmall)
    }
}
