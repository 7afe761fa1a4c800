/*
 * Lays out one message summary as a single row: an avatar, then the sender name over a preview,
 * then a relative timestamp at the end. The text column takes all the space left over, so long
 * names and previews are cut off with an ellipsis instead of pushing the timestamp out of view.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.MessengerMessageDTO

@Composable
fun MessageRow(
    message: MessengerMessageDTO
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar colours come from the sender name, or from the sender id when the name is
        // blank, so senders without a name still get a stable palette.
        UserAvatar(
            message.senderName,
            AvatarPalette.paletteFor(message.senderName.ifBlank { message.senderId }),
            40.dp
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1 lets this column take whatever width the avatar, the spacers and the timestamp
        // leave.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = message.senderName,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            // The preview can wrap onto a second line and is truncated after that.
            Text(
                text = message.preview,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // The timestamp is measured at its natural width first, because it carries no weight.
        Text(
            text = formatRelativeDate(message.createdAt),
            color = MaterialTheme.colorScheme.outline,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
