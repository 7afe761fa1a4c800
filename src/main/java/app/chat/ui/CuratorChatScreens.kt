package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talvitor.work.data.models.ChatSummary
import com.talvitor.work.presentation.screens.chat.CuratorChatConversationViewModel
import com.talvitor.work.presentation.screens.chat.CuratorChatViewModel

/** The curator's support chats (route `curator/chats`); a tap opens the chat. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CuratorChatsScreen(navController: NavHostController, viewModel: CuratorChatViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Чаты поддержки") },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") } },
                actions = { IconButton(onClick = { viewModel.refresh(false) }) { Icon(Icons.Default.Refresh, contentDescription = "Обновить") } },
            )
        },
    ) { insets ->
        Box(modifier = Modifier.fillMaxSize().padding(insets)) {
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(state.value.chats, key = { it.ticketId }) { chat ->
                    ChatSummaryRow(chat) { navController.navigate("curator/chat/${chat.ticketId}?userPhone=${chat.userPhone ?: ""}") }
                }
            }
            if (state.value.isLoading && state.value.chats.isEmpty()) CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
private fun ChatSummaryRow(chat: ChatSummary, onClick: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(chat.userName ?: chat.userPhone ?: chat.ticketId, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                if (chat.unreadCount > 0) Text(chat.unreadCount.toString(), color = MaterialTheme.colorScheme.primary)
            }
            Text(chat.lastMessage, style = MaterialTheme.typography.bodyMedium, maxLines = 2)
        }
    }
}

/** One user's chat as the curator answers it (route `curator/chat/{ticketId}?userPhone={userPhone}`). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TicketChatScreen(
    navController: NavHostController,
    ticketId: String,
    userPhone: String?,
    viewModel: CuratorChatConversationViewModel = hiltViewModel(),
) {
    val state = viewModel.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    LaunchedEffect(ticketId) { viewModel.open(ticketId) }
    LaunchedEffect(state.value.messages.size) { scrollToLastMessage(listState, state) }
    LaunchedEffect(state.value.errorMessage) {
        state.value.errorMessage?.let { snackbarHostState.showSnackbar(it) }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(userPhone?.takeIf { it.isNotBlank() } ?: "Чат с поддержкой") },
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") } },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        bottomBar = {
            Row(
                modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextField(
                    value = state.value.messageText, onValueChange = viewModel::onMessageTextChange,
                    placeholder = { Text("Введите сообщение...") },
                    modifier = Modifier.weight(1f), enabled = !state.value.isSending, maxLines = 4, shape = RoundedCornerShape(24.dp),
                )
                IconButton(onClick = { viewModel.sendMessage() }, enabled = !state.value.isSending) { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Отправить") }
            }
        },
    ) { insets ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(insets), state = listState,
            contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(state.value.messages, key = { it.id }) { message ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(12.dp)) {
                        if (message.photoUrl != null) Text("Фото", style = MaterialTheme.typography.labelSmall)
                        if (message.voiceUrl != null) Text("Голосовое сообщение", style = MaterialTheme.typography.labelSmall)
                        message.text?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                    }
                }
            }
        }
    }
}
