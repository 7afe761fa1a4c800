package app.toolkit

import actions.ToolKitBulkAction
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.tools.ui2.ToolScaffold
import app.tools.ui2.ToolTopBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitCreateViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitDetailViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitListViewModel
import java.io.File

/** The words for a kit's status. */
fun kitStatusLabel(status: String): String = when (status) {
    "in_stock" -> "На складе"
    "dispatched" -> "Отправлен"
    "received" -> "Принят"
    "returned" -> "Возвращён"
    "cancelled" -> "Отменён"
    else -> status
}

@Composable
internal fun KitCard(kit: ToolKitDto, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(kit.name, fontWeight = FontWeight.Bold)
            Text("Код: ${kit.code} · позиций: ${kit.items.size}", style = MaterialTheme.typography.bodySmall)
            Text(kitStatusLabel(kit.status) + (kit.siteName?.let { " · $it" } ?: ""), color = MaterialTheme.colorScheme.primary)
        }
    }
}

/** Route tool-kits: every kit, and the way to a new one. */
@Composable
fun ToolKitListScreen(navController: NavController, viewModel: ToolKitListViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    Scaffold(topBar = {
        ToolTopBar("Тележки / комплекты", navController, actions = {
            TextButton(onClick = { navController.navigate("tool-kits/new") }) { Text("Новый комплект") }
        })
    }) { padding -> ToolKitListContent(state, navController)(padding) }
}

/** Route tool-kits/new: code, name, description and team size; the new kit opens once made. */
@Composable
fun ToolKitCreateScreen(navController: NavController, viewModel: ToolKitCreateViewModel = hiltViewModel()) {
    val uiState = viewModel.state.collectAsState()
    val state by uiState
    val snackbarHost = remember { SnackbarHostState() }
    LaunchedEffect(state.createdKitId) {
        state.createdKitId?.let { id -> navController.navigate("tool-kits/$id") { popUpTo("tool-kits/new") { inclusive = true } } }
    }
    LaunchedEffect(state.error) { ToolKitCreateErrorEffect(uiState, snackbarHost, viewModel) }
    Scaffold(topBar = { ToolTopBar("Новый комплект", navController) }, snackbarHost = { SnackbarHost(snackbarHost) }) { padding ->
        ToolKitCreateScreenContent(padding, viewModel, uiState)
    }
}

/** Route tool-kits/{kitId}: the kit's lines, a new line, and the way to dispatch it or to its last batch. */
@Composable
fun ToolKitDetailScreen(navController: NavController, viewModel: ToolKitDetailViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    var itemName by remember { mutableStateOf("") }
    var itemQuantity by remember { mutableStateOf("1") }
    LaunchedEffect(Unit) { viewModel.loadKit() }
    ToolScaffold(state.kit?.name ?: "Комплект", navController) {
        if (state.loading && state.kit == null) CircularProgressIndicator()
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val kit = state.kit ?: return@ToolScaffold
        Text("Код: ${kit.code}")
        kit.description?.let { Text(it) }
        Text("Статус: " + kitStatusLabel(kit.status) + (kit.siteName?.let { " · $it" } ?: ""), fontWeight = FontWeight.Bold)
        Text("Человек в бригаде: ${kit.teamSize}")
        Text("Позиции (${kit.items.size})", fontWeight = FontWeight.Bold)
        kit.items.forEach { item ->
            val qty = if (item.quantity % 1.0 == 0.0) item.quantity.toInt().toString() else item.quantity.toString()
            Text("• ${item.name} × $qty" + (item.spec?.let { " ($it)" } ?: ""))
        }
        OutlinedTextField(itemName, { itemName = it }, label = { Text("Новая позиция") }, modifier = Modifier.fillMaxWidth())
        OutlinedTextField(itemQuantity, { itemQuantity = it }, label = { Text("Количество") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), modifier = Modifier.fillMaxWidth())
        OutlinedButton({
            viewModel.addItem(itemName.trim(), itemQuantity.replace(',', '.').toDoubleOrNull() ?: 1.0)
            itemName = ""; itemQuantity = "1"
        }, Modifier.fillMaxWidth(), enabled = itemName.isNotBlank()) { Text("Добавить позицию") }
        if (kit.status == "in_stock" && kit.items.isNotEmpty()) {
            Button({ navController.navigate("tool-kits/${kit.id}/dispatch") }, Modifier.fillMaxWidth()) { Text("Отправить на объект") }
        }
        kit.batchId?.let { id -> OutlinedButton({ navController.navigate("tool-kits/batch/$id") }, Modifier.fillMaxWidth()) { Text("Открыть пакет") } }
    }
}

/** Route tool-kits/{kitId}/dispatch: the items to send, the site object, the driver and a note. */
@Composable
fun ToolKitDispatchScreen(navController: NavController, viewModel: ToolKitDispatchViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    ToolScaffold("Отправка комплекта", navController) {
        val kit = state.kit
        if (kit == null) {
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) } ?: CircularProgressIndicator()
            return@ToolScaffold
        }
        Text(kit.name, fontWeight = FontWeight.Bold)
        kit.items.forEach { item ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.toggleItem(item.id) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(item.id in state.selectedItemIds, { viewModel.toggleItem(item.id) })
                Text(item.name)
            }
        }
        Text("Объект", fontWeight = FontWeight.Bold)
        state.siteObjects.forEach { site ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.setSite(site.id) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(state.siteId == site.id, { viewModel.setSite(site.id) })
                Text(site.name)
            }
        }
        Text("Водитель", fontWeight = FontWeight.Bold)
        state.drivers.forEach { driver ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.setDriver(driver.id) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(state.driverId == driver.id, { viewModel.setDriver(driver.id) })
                Text(driver.name)
            }
        }
        OutlinedTextField(state.note ?: "", viewModel::setNote, label = { Text("Примечание") }, modifier = Modifier.fillMaxWidth())
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        state.message?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
        Button({ viewModel.submitDispatch() }, Modifier.fillMaxWidth(),
            enabled = !state.processing && state.siteId != null && state.driverId != null) { DispatchContentLambda(state.selectedItemIds.size, 0, state)(this) }
        state.lastBatchId?.let { id ->
            OutlinedButton({ navController.navigate("tool-kits/batch/$id") }, Modifier.fillMaxWidth()) { Text("Открыть пакет") }
        }
    }
}

/** Route tool-kits/batch/{batchId}: the kits sent together, their photos, and the bulk actions on the chosen kits. */
@Composable
fun ToolKitBatchScreen(navController: NavController, viewModel: ToolKitBatchViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        if (bitmap == null) return@rememberLauncherForActivityResult
        val file = File(context.cacheDir, "kit_batch_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        viewModel.uploadPhoto(file)
    }
    ToolScaffold("Пакет комплектов", navController) {
        if (state.loading && state.batch == null) CircularProgressIndicator()
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val batch = state.batch ?: return@ToolScaffold
        Text("Объект: " + (batch.siteName ?: "—"), fontWeight = FontWeight.Bold)
        Text("Водитель: " + (batch.driverName ?: "—"))
        batch.note?.let { Text("Примечание: $it") }
        Text("Комплекты (${batch.kits.size})", fontWeight = FontWeight.Bold)
        batch.kits.forEach { kit ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.toggleKit(kit.id) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(kit.id in state.selectedKitIds, { viewModel.toggleKit(kit.id) })
                Column {
                    Text(kit.name)
                    Text(kitStatusLabel(kit.status), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        Text("Фото (${batch.photos.size})", fontWeight = FontWeight.Bold)
        batch.photos.forEach { url -> AsyncImage(model = url, contentDescription = "Фото пакета", modifier = Modifier.size(96.dp)) }
        OutlinedButton({ camera.launch(null) }, Modifier.fillMaxWidth(), enabled = !state.uploadingPhoto) {
            Text(if (state.uploadingPhoto) "Загрузка фото…" else "Добавить фото")
        }
        state.bulkError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        state.message?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf(ToolKitBulkAction.RECEIVE, ToolKitBulkAction.RETURN, ToolKitBulkAction.CANCEL).forEach { action ->
                Button({ viewModel.onAction(action) }, enabled = !state.busy) { Text(action.title) }
            }
        }
    }
}
