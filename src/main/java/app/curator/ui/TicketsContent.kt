package app.curator.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.curator.CuratorSupportTicketDto

/**
 * The items of [TicketsPanel]: a chip that switches [isList] (all tickets in one list, or grouped
 * by status), then the tickets; [compact] leaves out the group headers.
 */
internal fun LazyListScope.ticketsContent(
    compact: Boolean,
    tickets: List<*>,
    openTickets: List<*>,
    inProgressTickets: List<*>,
    resolvedTickets: List<*>,
    navController: NavController,
    isList: MutableState<Boolean>,
) {
    item {
        FilterChip(
            selected = isList.value,
            onClick = { isList.value = !isList.value },
            label = { SupportTicketsButtonLabel(tickets) },
        )
    }
    if (isList.value) {
        item { TicketList(tickets.filterIsInstance<CuratorSupportTicketDto>(), navController) }
    } else {
        listOf("Открытые" to openTickets, "В работе" to inProgressTickets, "Решённые" to resolvedTickets).forEach { (title, group) ->
            if (!compact) item { Text("$title · ${group.size}", style = MaterialTheme.typography.titleSmall, modifier = Modifier.fillMaxWidth()) }
            item { TicketList(group.filterIsInstance<CuratorSupportTicketDto>(), navController) }
        }
    }
}
