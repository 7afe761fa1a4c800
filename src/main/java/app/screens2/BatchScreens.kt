package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.data.models.BatchCreateRequest
import com.talvitor.work.data.models.BatchStatus
import com.talvitor.work.presentation.screens.factory.BatchCreateViewModel
import com.talvitor.work.presentation.screens.factory.BatchDetailViewModel
import com.talvitor.work.presentation.screens.factory.BatchListViewModel
import java.util.UUID

/** Route `batches`: the batches, filtered by status; a tap opens one, the button creates one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BatchListScreen(navController: NavController, viewModel: BatchListViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val selectedStatus = remember { mutableStateOf<BatchStatus?>(null) }
    // Loads on each entry (a batch made or changed meanwhile shows) and when the chosen status changes.
    LaunchedEffect(selectedStatus.value) { viewModel.loadBatches(selectedStatus.value) }
    Scaffold(
        topBar = { TopAppBar(title = { Text("Партии") }) },
        floatingActionButton = {
            FloatingActionButton(onClick = { navController.navigate("batches/new") }) {
                Icon(Icons.Filled.Add, contentDescription = "Новая партия")
            }
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding).fillMaxSize()) {
            item(content = statusFilterContent(selectedStatus))
            val state = uiState.value
            if (state.error != null && state.batches.isEmpty()) {
                item { Text("⚠️ ${state.error}", color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            } else if (state.batches.isEmpty() && !state.isLoading) {
                item { Text("Партий нет", color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(16.dp)) }
            } else {
                items(state.batches) { batch ->
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
                            .clickable { navController.navigate("batches/${batch.id}") },
                    ) {
                        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                            Text(batch.status.emoji, fontSize = 20.sp)
                            Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
                                Text(batch.title, fontWeight = FontWeight.SemiBold)
                                Text(batch.status.label, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
                            }
                            Text("${batch.quantity} шт", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }
}

/** Route `batches/new`: the facility, title, contact phone, description and quantity of a new batch. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BatchCreateScreen(navController: NavController, viewModel: BatchCreateViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val selectedUuid = remember { mutableStateOf<UUID?>(null) }
    val name = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val quantity = remember { mutableStateOf("") }
    // Once created: back to the list, and the form state starts afresh (as BatchCreateNavigator).
    LaunchedEffect(uiState.value.createdId) {
        if (uiState.value.createdId != null) {
            navController.popBackStack()
            viewModel.state.value = app.screens2.BatchCreateUiState()
        }
    }
    Scaffold(topBar = { TopAppBar(title = { Text("Новая партия") }) }) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            Text("Цех", fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 16.dp, top = 12.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                for (facility in uiState.value.facilities) {
                    val id = runCatching { UUID.fromString(facility.id) }.getOrNull()
                    FilterChip(selected = id != null && selectedUuid.value == id, onClick = { selectedUuid.value = id }, label = { Text(facility.name) })
                }
            }
            BatchTextField(name, "Название")
            BatchTextField(phone, "Телефон")
            BatchTextField(description, "Описание")
            BatchTextField(quantity, "Количество")
            BatchCreateFormContent(viewModel, selectedUuid, name, phone, description, quantity, uiState)
        }
    }
}

@Composable
private fun BatchTextField(state: MutableState<String>, label: String) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        label = { Text(label) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
    )
}

/** The create button's action: the form's values as a [BatchCreateRequest]. */
internal fun ButtonAbout(
    viewModel: BatchCreateViewModel,
    selectedUuidState: MutableState<UUID?>,
    nameState: MutableState<String>,
    phoneState: MutableState<String>,
    descriptionState: MutableState<String>,
    quantityState: MutableState<String>,
) {
    val facilityId = selectedUuidState.value ?: return
    viewModel.create(
        BatchCreateRequest(
            facilityId = facilityId.toString(),
            title = nameState.value.trim(),
            contactPhone = phoneState.value.trim(),
            quantity = quantityState.value.trim().toIntOrNull() ?: 0,
            comment = descriptionState.value.trim().ifBlank { null },
        )
    )
}

/** Route `batches/{batchId}`: the batch, the button to its next status, and its history. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BatchDetailScreen(navController: NavController, jobIdFromRoute: String, viewModel: BatchDetailViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    LaunchedEffect(jobIdFromRoute) { BatchLoadSuspend(viewModel, jobIdFromRoute) }
    val batch = uiState.value.batch
    Scaffold(topBar = { TopAppBar(title = { Text(batch?.title ?: "Партия") }) }) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            if (batch != null) {
                Text(
                    "${batch.status.emoji} ${batch.status.label}",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                )
                Text("${batch.quantity} шт", modifier = Modifier.padding(horizontal = 16.dp))
                batch.contactPhone?.let { Text("📞 $it", modifier = Modifier.padding(horizontal = 16.dp)) }
                batch.comment?.let { Text(it, modifier = Modifier.padding(horizontal = 16.dp)) }
                BatchDetailContent(batch, uiState, viewModel)()
            } else {
                uiState.value.error?.let { Text("⚠️ $it", color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            }
            Text("История", fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(start = 16.dp, top = 8.dp))
            Card(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                BatchHistoryContent(uiState)
            }
        }
    }
}

/** A status filter chip of the batch list. */
@Composable
internal fun StatusChip(label: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
}
