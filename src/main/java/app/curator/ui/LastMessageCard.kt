/*
 * Renders a padded column with a small caption above the ticket's last-message snippet, the
 * caption muted in the theme's onSurfaceVariant colour.
 */
package app.curator.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.curator.CuratorSupportTicketDto

@Composable
private fun ColumnScope.LastMessageCard(ticket: CuratorSupportTicketDto) {
    // 16 dp of padding on every side keeps both texts off the card edges.
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = "Последнее сообщение",
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // A fixed 6 dp gap separates the caption from the snippet beneath it.
        Spacer(Modifier.height(6.dp))
        // The snippet is shown exactly as the ticket supplies it, in bodyMedium with the default
        // text colour.
        Text(
            text = ticket.lastMessageSnippet,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
