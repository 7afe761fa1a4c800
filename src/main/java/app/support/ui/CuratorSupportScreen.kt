package app.support.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.ui.lists2.SupportTicketRow
import com.talvitor.work.presentation.screens.curator.support.CuratorSupportViewModel

/**
 * The curator's support tickets (route `curator/support`): filter chips by status and the
 * tickets; a tap opens the ticket, where the curator answers and closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CuratorSupportScreen(navController: NavHostController, viewModel: CuratorSupportViewModel = hiltViewModel()) {
    val state = viewModel.uiState.collectAsState()
    val filter = rememberSaveable { mutableStateOf(TicketFilter.ALL) }

    // Reloads when the curator comes back from a ticket, so answered tickets move group.
    LaunchedEffect(Unit) { viewModel.refresh() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { SupportScreenContent.SUPPORT_TICKETS.Content() },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { SupportScreenContent.BACK.Content() } },
                actions = { IconButton(onClick = { viewModel.refresh() }) { SupportScreenContent.REFRESH.Content() } },
            )
        },
    ) { insets ->
        Box(modifier = Modifier.fillMaxSize().padding(insets)) {
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item { TicketFilterItem(filter) }
                state.value.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
                items(state.value.ticketsFor(filter.value), key = { it.id }) { ticket ->
                    SupportTicketRow(ticket) { navController.navigate("ticket_detail/${ticket.id}") }
                }
            }
            if (state.value.isLoading && state.value.allTickets.isEmpty()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
