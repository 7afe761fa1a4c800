package app.chat.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Image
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
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talvitor.work.data.models.ChatMessageDTO
import com.talvitor.work.presentation.screens.chat.InstallerChatViewModel

/**
 * The installer's chat with support (route `chat`): the messages, or the empty-chat hint, above
 * the input bar (attach a photo, the text, send).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InstallerChatScreen(navController: NavHostController, viewModel: InstallerChatViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), ChatInputLambda(viewModel, 1))

    LaunchedEffect(uiState.value.errorMessage) { InstallerChatLoadJob(uiState, snackbarHostState, viewModel)() }
    LaunchedEffect(uiState.value.messages.size) { ScrollToLastMessageJob(listState, uiState)() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Чат с поддержкой", style = MaterialTheme.typography.titleLarge) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                    navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                ),
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { insets ->
        Column(modifier = Modifier.fillMaxSize().padding(insets)) {
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                val s = uiState.value
                when {
                    s.isLoading && s.messages.isEmpty() -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    s.messages.isEmpty() -> Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text("Нет сообщений", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyLarge)
                        Spacer(modifier = Modifier.height(8.dp))
                        Text("Начните диалог с поддержкой", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    }
                    else -> LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        items(s.messages, key = { it.id }) { ChatMessageCard(it) }
                    }
                }
            }
            val s = uiState.value
            if (s.selectedPhotoUri != null) {
                Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("Фото выбрано", modifier = Modifier.weight(1f))
                    IconButton(onClick = { uiState.value.let { viewModel.uiState.value = it.copy(selectedPhotoUri = null) } }) {
                        Icon(Icons.Default.Close, contentDescription = "Удалить фото", tint = MaterialTheme.colorScheme.error)
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val enabled = !s.isSending && !s.isUploadingPhoto
                IconButton(onClick = { pickPhoto.launch("image/*") }, enabled = enabled) { Icon(Icons.Default.Image, contentDescription = "Прикрепить фото") }
                TextField(
                    value = s.messageText, onValueChange = ChatInputLambda(viewModel, 0),
                    placeholder = { Text(text = "Написать сообщение...") },
                    modifier = Modifier.weight(1f).padding(horizontal = 4.dp),
                    enabled = enabled, maxLines = 4, shape = RoundedCornerShape(24.dp),
                )
                IconButton(onClick = { viewModel.sendMessage() }, enabled = enabled) { Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Отправить") }
            }
        }
    }
}

/** One chat message: text (or the photo/voice mark) and the time it was sent. */
@Composable
private fun ChatMessageCard(message: ChatMessageDTO) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            if (message.photoUrl != null) Text("Фото", style = MaterialTheme.typography.labelSmall)
            if (message.voiceUrl != null) Text("Голосовое сообщение", style = MaterialTheme.typography.labelSmall)
            message.text?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            val time = ChatMessageDTO.parseISO8601WithFallback(message.createdAt)
            if (time != null) {
                Text(
                    text = time.atZoneSameInstant(java.time.ZoneId.systemDefault()).toLocalTime().withNano(0).toString().take(5),
                    color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
