package app.curator.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.curator.CuratorSupportTicketDto

/** The curator's support tickets, one card each; a tap opens the ticket's chat ([OpenChatAction]). */
@Composable
internal fun TicketList(tickets: List<CuratorSupportTicketDto>, navController: NavController) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        tickets.forEach { ticket ->
            Card(modifier = Modifier.fillMaxWidth().clickable { OpenChatAction(navController, ticket)() }) {
                TicketHeader(ticket)
            }
        }
    }
}

/** One ticket: who wrote it and the subject, its last message, and the button that opens the chat. */
@Composable
internal fun SupportTicketDetailContent(ticket: CuratorSupportTicketDto, navController: NavController) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Card(modifier = Modifier.fillMaxWidth()) {
            TicketHeader(ticket)
            if (ticket.lastMessageSnippet.isNotEmpty()) {
                Text(ticket.lastMessageSnippet, modifier = Modifier.padding(horizontal = 12.dp).padding(bottom = 12.dp), style = MaterialTheme.typography.bodyMedium)
            }
        }
        Button(onClick = { OpenChatAction(navController, ticket)() }, modifier = Modifier.fillMaxWidth()) { Text("Открыть чат") }
    }
}

/** The label of the button back to the tickets: "Обращения" and their number. */
@Composable
internal fun SupportTicketsButtonLabel(tickets: List<*>) {
    Text("Обращения · ${tickets.size}")
}

@Composable
private fun TicketHeader(ticket: CuratorSupportTicketDto) {
    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(ticket.subject ?: "Обращение", fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(
            listOfNotNull(ticket.userName ?: ticket.userPhone, ticket.status).joinToString(" · "),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
