/*
 * Draws one chat message as a padded column: the sender name in bold, then the message body, then
 * the send time as hours and minutes.
 */
package app.ui.lists2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.TicketMessage

@Composable
fun TicketMessageContent(message: TicketMessage) {
    Column(modifier = Modifier.padding(12.dp)) {
        // Компактное отображение без аватарки
        Text(
            text = message.senderName,
            color = if (message.isFromSupport) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall
        )
        // Fixed 4dp spacers keep the name, body and time visually grouped.
        Spacer(modifier = Modifier.size(4.dp))
        Text(text = message.message, style = MaterialTheme.typography.bodyMedium)
        Spacer(modifier = Modifier.size(4.dp))
        // createdAt is read as epoch milliseconds and formatted in the device's default time zone
        // with a 24-hour pattern, so a message sent at 1:05 pm local time shows 13:05. No date is
        // shown, and the formatter is rebuilt on every recomposition.
        val time = java.text.SimpleDateFormat("HH:mm", java.util.Locale("ru")).format(java.util.Date(message.createdAt))
        Text(text = time, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}
