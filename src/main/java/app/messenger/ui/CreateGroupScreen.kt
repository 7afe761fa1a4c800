package app.messenger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel

/**
 * A new group (route `messenger/create-group`): the name field and the contacts to tick; "Создать"
 * makes the group and [onCreated] opens it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateGroupScreen(onBack: () -> Unit, onCreated: (String, Boolean) -> Unit, viewModel: CreateGroupViewModel) {
    val state = viewModel.uiState.collectAsState()
    val showObjectPicker = remember { mutableStateOf(false) }
    // The first-commit effect: the created group is opened once and createdThreadId is cleared.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state.value.createdThreadId, block = GroupCreationAction(state, viewModel, onCreated, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Создать группу") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
                actions = {
                    TextButton(
                        onClick = viewModel::create,
                        enabled = !state.value.isCreating && state.value.name.isNotBlank() && state.value.selectedIds.isNotEmpty(),
                    ) { Text("Создать") }
                },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
            CreateGroupContent(viewModel, state)
            // The first-commit settings card: topics (a forum) and the bound object, picked in the dialog below.
            GroupSettingsCardContent(showObjectPicker, state, viewModel)
            state.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp)) }
            CreateGroupMembersContent(state.value.contacts, state, viewModel)
        }
    }
    if (showObjectPicker.value) {
        AlertDialog(onDismissRequest = { showObjectPicker.value = false }, confirmButton = {}, text = {
            LazyColumn { items(state.value.objects.size) { ComposeItemLambda(state.value.objects, viewModel, showObjectPicker, 14)(this, it) } }
        })
    }
}
