/*
 * Shows a ticket header as a column: the subject, or a loading label while ticketState holds null,
 * and under it the status name once a ticket is present.
 */
package app.ui.lists2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.talvitor.work.data.models.SupportTicket

@Composable
fun TicketHeaderContent(ticketState: State<SupportTicket?>) {
        Column {
            Text(
                text = ticketState.value?.subject ?: "Загрузка...",
                style = MaterialTheme.typography.titleMedium
            )
            // While loading, the status line is left out entirely. Once present, it uses onPrimary
            // at 80% alpha, the colour meant for content drawn on the primary colour.
            ticketState.value?.let { ticket ->
                Text(
                    text = ticket.status.displayName,
                    color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
