package coordinator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.coordinator.CoordCreateRequestViewModel

/**
 * Route coordinator/create_request?batchId=: a delivery request for the logistician, tied to the
 * batch of the route (or to none). Once the request is stored the screen closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateDeliveryRequestScreen(navController: NavController, batchId: String?, viewModel: CoordCreateRequestViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val address = remember { mutableStateOf("") }
    val contactName = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    val date = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    LaunchedEffect(state.isPending) { if (state.isPending) navController.popBackStack() }

    Scaffold(topBar = {
        TopAppBar(
            title = { Text("Заявка на доставку") },
            navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") } },
        )
    }) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val batch = state.availableBatches.firstOrNull { it.id == batchId }
            Text("Партия: " + (batch?.title ?: batchId ?: "Без привязки"), style = MaterialTheme.typography.titleSmall)
            Field(address, "Адрес")
            Field(contactName, "Контактное лицо")
            Field(phone, "Телефон")
            Field(date, "Дата (YYYY-MM-DD)")
            OutlinedTextField(note.value, { note.value = it }, Modifier.fillMaxWidth(), label = { Text("Комментарии") },
                placeholder = { Text("Например: погрузить осторожно, водитель должен позвонить") }, minLines = 2)
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Button(
                onClick = { viewModel.submit(batchId, address.value, note.value, phone.value, date.value.ifBlank { null }, contactName.value) },
                enabled = address.value.isNotBlank() && !state.submitting,
                modifier = Modifier.fillMaxWidth(),
            ) {
                if (state.submitting) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Создать заявку")
            }
            Text(
                "💡 Логист увидит вашу заявку и подберёт водителя. Вам придёт push, когда маршрут будет назначен.",
                Modifier.padding(12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
private fun Field(value: MutableState<String>, label: String) {
    OutlinedTextField(value.value, { value.value = it }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
}
