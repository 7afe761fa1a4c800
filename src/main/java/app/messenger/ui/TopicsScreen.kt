package app.messenger.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel

/**
 * The topics of a forum thread (route `messenger/topics/{threadId}`): each topic with its last
 * message and unread count; a tap opens the conversation on that topic, "+" makes a new topic.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopicsScreen(onBack: () -> Unit, onOpenTopic: (String) -> Unit, viewModel: TopicsViewModel) {
    val uiState = remember { mutableStateOf(viewModel.uiState.value) }
    LaunchedEffect(viewModel) { viewModel.uiState.collect { uiState.value = it } }
    val state by uiState
    val pendingSelection = remember { mutableStateOf<ForumTopicDTO?>(null) }
    var newTopic by remember { mutableStateOf<String?>(null) }
    Scaffold(
        topBar = { GroupHeaderComposable(onBack, uiState) },
        floatingActionButton = {
            FloatingActionButton(onClick = { newTopic = "" }) { Icon(Icons.Filled.Add, "Новая тема") }
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            TopicsScaffoldContent(PaddingValues(0.dp), {}, viewModel, uiState, { if (it is TopicsAction.Open) onOpenTopic(it.topic.id) }, pendingSelection)
        }
    }
    newTopic?.let { title ->
        AlertDialog(
            onDismissRequest = { newTopic = null },
            title = { Text("Новая тема") },
            text = { OutlinedTextField(value = title, onValueChange = { newTopic = it }, singleLine = true, label = { Text("Название") }) },
            confirmButton = {
                TextButton(onClick = { viewModel.createTopic(title); newTopic = null }, enabled = title.isNotBlank()) { Text("Создать") }
            },
            dismissButton = { TextButton(onClick = { newTopic = null }) { Text("Отмена") } },
        )
    }
}
