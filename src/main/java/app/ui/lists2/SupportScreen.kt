package app.ui.lists2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talvitor.work.data.models.SupportTicket
import com.talvitor.work.presentation.screens.support.SupportViewModel

/**
 * The user's support screen (route `support`): the tickets, newest as the server lists them, a
 * refresh action and the "Создать тикет" button; a tap opens the ticket.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportScreen(navController: NavHostController, viewModel: SupportViewModel = hiltViewModel()) {
    val tickets by viewModel.tickets.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val error by viewModel.error.collectAsState()

    // Runs each time the screen comes back (e.g. from create_ticket), so a new ticket shows up.
    LaunchedEffect(Unit) { viewModel.loadTickets() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = TicketScreenContent.supportTitle,
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = TicketScreenContent.supportBackIcon) },
                actions = { IconButton(onClick = { viewModel.loadTickets() }, content = TicketScreenContent.refreshIcon) },
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(onClick = { navController.navigate("create_ticket") }) {
                with(CreateTicketFabContent) { invoke() }
            }
        },
    ) { insets ->
        Box(modifier = Modifier.fillMaxSize().padding(insets)) {
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
                items(tickets, key = { it.id }) { ticket ->
                    SupportTicketRow(ticket) { navController.navigate("ticket_detail/${ticket.id}") }
                }
            }
            if (isLoading && tickets.isEmpty()) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/** One ticket in the list: subject, status and priority. */
@Composable
fun SupportTicketRow(ticket: SupportTicket, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(text = ticket.subject, style = MaterialTheme.typography.titleMedium)
            Text(
                text = "${ticket.status.displayName} · ${ticket.priority.displayName}",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
