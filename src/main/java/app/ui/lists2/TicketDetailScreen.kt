package app.ui.lists2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talvitor.work.data.models.SupportTicketStatus
import com.talvitor.work.presentation.screens.support.TicketDetailViewModel

/**
 * The ticket screen (route `ticket_detail/{ticketId}`): the subject and status in the top bar,
 * the messages, and the reply field while the ticket is open; a closed ticket shows the closed
 * notice instead of the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketDetailScreen(
    navController: NavHostController,
    ticketId: String,
    viewModel: TicketDetailViewModel = hiltViewModel(),
) {
    val ticket = viewModel.ticket.collectAsState()
    val messages = viewModel.messages.collectAsState()
    val error = viewModel.error.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val replyState = remember { mutableStateOf("") }
    val listState = rememberLazyListState()

    LaunchedEffect(ticketId) { viewModel.load(ticketId) }
    LaunchedEffect(error.value) { TicketIdLoader(error, snackbarHostState, viewModel) }
    LaunchedEffect(messages.value.size) {
        if (messages.value.isNotEmpty()) listState.animateScrollToItem(messages.value.size - 1)
    }

    val closed = ticket.value?.status == SupportTicketStatus.CLOSED
    Scaffold(
        topBar = {
            TopAppBar(
                title = { TicketHeaderContent(ticket) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }, content = TicketScreenContent.ticketBackIcon)
                },
                actions = {
                    if (ticket.value != null && !closed) {
                        IconButton(onClick = { viewModel.closeTicket(ticketId) }, content = TicketScreenContent.closeTicketIcon)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        bottomBar = {
            if (closed) TicketScreenContent.closedNotice() else ReplyFieldContent(replyState, viewModel, ticketId)
        },
    ) { insets ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(insets),
            state = listState,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(messages.value, key = { it.id }) { message ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = if (message.isFromSupport) MaterialTheme.colorScheme.secondaryContainer
                        else MaterialTheme.colorScheme.surfaceVariant,
                    ),
                ) { TicketMessageContent(message) }
            }
        }
    }
}
