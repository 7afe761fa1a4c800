package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.components.TriageBadgesViewModel

/** The AI triage badges of one ticket: its priority and category once the triage has loaded. */
@Composable
internal fun TriageBadges(ticketId: String, modifier: Modifier, viewModel: TriageBadgesViewModel) {
    LaunchedEffect(ticketId) { viewModel.markTicketLoading(ticketId) }
    val priorities by viewModel.state.collectAsState()
    val categories by viewModel.mutableCounts.collectAsState()
    val priority = priorities[ticketId] ?: return
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        AssistChip(onClick = {}, label = { Text(priority.toString()) })
        categories[ticketId]?.let { AssistChip(onClick = {}, label = { Text(it.toString()) }) }
    }
}
