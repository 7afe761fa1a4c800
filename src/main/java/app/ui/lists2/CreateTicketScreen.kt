package app.ui.lists2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talvitor.work.data.models.TicketPriority
import com.talvitor.work.presentation.screens.support.CreateTicketViewModel

/**
 * The create-ticket form (route `create_ticket`): subject, description and priority. Once the
 * ticket is created, the form is replaced by that ticket's screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateTicketScreen(navController: NavHostController, viewModel: CreateTicketViewModel = hiltViewModel()) {
    var subject by rememberSaveable { mutableStateOf("") }
    var description by rememberSaveable { mutableStateOf("") }
    var priority by rememberSaveable { mutableStateOf(TicketPriority.MEDIUM) }
    val isLoading by viewModel.isLoading.collectAsState()
    val error by viewModel.error.collectAsState()
    val createdTicketId by viewModel.createdTicketId.collectAsState()

    LaunchedEffect(createdTicketId) {
        createdTicketId?.let { id ->
            navController.navigate("ticket_detail/$id") { popUpTo("create_ticket") { inclusive = true } }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = TicketScreenContent.createTicketTitle,
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = TicketScreenContent.createTicketBackIcon) },
            )
        },
    ) { insets ->
        Column(
            modifier = Modifier.fillMaxSize().padding(insets).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(
                value = subject, onValueChange = { subject = it },
                label = TicketScreenContent.subjectLabel,
                modifier = Modifier.fillMaxWidth(), singleLine = true,
            )
            OutlinedTextField(
                value = description, onValueChange = { description = it },
                label = TicketScreenContent.descriptionLabel,
                modifier = Modifier.fillMaxWidth(), minLines = 4,
            )
            TicketScreenContent.priorityLabel()
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TicketPriority.entries.forEach { p ->
                    FilterChip(selected = priority == p, onClick = { priority = p }, label = { Text(p.displayName) })
                }
            }
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = { viewModel.createTicket(subject, description, priority) },
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                if (isLoading) CircularProgressIndicator(modifier = Modifier.padding(2.dp)) else TicketScreenContent.createTicketTitle()
            }
        }
    }
}
