package app.messenger.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel

/**
 * A group's info (route `messenger/group/{threadId}`): the name with its edit field, the members
 * (removable, except oneself) and "Добавить участника" with the contacts not yet in the group.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThreadScreen(threadId: String, onBack: () -> Unit, viewModel: GroupInfoViewModel) {
    LaunchedEffect(threadId) { viewModel.load(threadId) }
    val state by viewModel.uiState.collectAsState()
    var showAdd by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Инфо о группе") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") } },
            )
        },
    ) { padding ->
        val thread = state.thread
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            item {
                if (state.isEditing) {
                    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        OutlinedTextField(
                            value = state.editName,
                            onValueChange = viewModel::setEditName,
                            label = { Text("Название группы") },
                            singleLine = true,
                            modifier = Modifier.weight(1f),
                        )
                        TextButton(onClick = viewModel::saveName) { Text("Сохранить") }
                    }
                } else {
                    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(thread?.name ?: thread?.displayName ?: "", fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                        IconButton(onClick = viewModel::startEditing) { Icon(Icons.Filled.Edit, "Редактировать") }
                    }
                }
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp)) }
                Text(
                    "Добавить участника",
                    color = MessengerAccent,
                    modifier = Modifier.fillMaxWidth().clickable { showAdd = true }.padding(16.dp),
                )
            }
            items(thread?.participants ?: emptyList(), key = { it.userId }) { participant ->
                ParticipantItem(
                    isSelf = participant.userId == state.currentUserId,
                    onRemove = { viewModel.removeMember(participant.userId) },
                    subtitle = ContactFilters.roleLabel(participant.userRole),
                    participant = participant,
                )
            }
        }
    }
    if (showAdd) {
        val memberIds = state.thread?.participants?.map { it.userId }?.toSet() ?: emptySet()
        AlertDialog(
            onDismissRequest = { showAdd = false },
            confirmButton = { TextButton(onClick = { showAdd = false }) { Text("Отмена") } },
            title = { Text("Добавить участника") },
            text = {
                LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
                    items(state.contacts.filter { it.id !in memberIds }) { contact ->
                        ContactItem(contact) {
                            viewModel.addMember(contact.id)
                            showAdd = false
                        }
                    }
                }
            },
        )
    }
}
