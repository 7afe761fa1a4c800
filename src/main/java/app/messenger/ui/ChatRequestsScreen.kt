package app.messenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.work.repository.ChatRequestDto
import com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel

/**
 * Message requests (route `messenger/requests`): chats opened by people the user has not written
 * with; "Принять" opens the chat, "Отклонить" drops it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatRequestsScreen(onBack: () -> Unit, onOpenThread: (String) -> Unit, viewModel: ChatRequestsViewModel) {
    val state = viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The first-commit effect: an accepted request opens its chat once and openedThreadId is cleared.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state.value.openedThreadId, block = ChatRequestsCollector(state, viewModel, { id: String -> onOpenThread(id) }, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(state.value.info, state.value.error) {
        (state.value.info ?: state.value.error)?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.mutableState.value = viewModel.mutableState.value.copy(info = null, error = null)
        }
    }
    Scaffold(
        topBar = { MessageRequestsRow(onBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        ChatRequestsContent(state, viewModel, padding)
    }
}

/** One message request: who writes, their first message, "Принять" and "Отклонить". */
@Composable
internal fun ChatRequestItem(item: ChatRequestDto, viewModel: ChatRequestsViewModel) {
    val busy = viewModel.state.collectAsState().value.busyId != null
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.Top) {
        AvatarIcon(item.fromUserName, AvatarPalette.avatar(item.fromUserName.ifBlank { item.fromUserId }), 44)
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(item.fromUserName, fontWeight = FontWeight.SemiBold)
            ContactFilters.roleLabel(item.fromUserRole).takeIf { it.isNotBlank() }?.let {
                Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            item.firstMessage?.let { Text(it, modifier = Modifier.padding(top = 4.dp)) }
            Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = ChatRequestAction(0, viewModel, item), enabled = !busy) { Text("Принять") }
                OutlinedButton(onClick = ChatRequestAction(1, viewModel, item), enabled = !busy) { Text("Отклонить") }
            }
        }
    }
}
