package app.tools.ui2

import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.ui.composables.StatusFilter
import coil.compose.AsyncImage
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto
import com.talvitor.work.presentation.screens.curator.tools.CuratorToolsViewModel
import com.talvitor.work.presentation.screens.tools.CuratorReturnsViewModel
import com.talvitor.work.presentation.screens.tools.ReturnPhotoCaptureViewModel
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel
import java.io.File

/** What a return screen shows of its transfer. */
@Composable
private fun TransferSummary(t: ToolTransferDto) {
    Text(t.items.joinToString { it.toolName ?: it.toolId }, fontWeight = FontWeight.Bold)
    Text("Объект: " + (t.toSiteObjectName ?: "—"))
    Text("Статус: " + transferStatusLabel(t.status))
    returnStatusLabel(t.returnStatus)?.let { Text(it, color = MaterialTheme.colorScheme.tertiary) }
}

/** A camera button and the photo it took, uploaded at once; the photo's URL is in the view model's state. */
@Composable
internal fun ReturnPhotoCapture(photoModel: ReturnPhotoCaptureViewModel) {
    val photo by photoModel.state.collectAsState()
    val context = LocalContext.current
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        if (bitmap == null) return@rememberLauncherForActivityResult
        val file = File(context.cacheDir, "tool_return_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        photoModel.upload(file)
    }
    OutlinedButton({ camera.launch(null) }, Modifier.fillMaxWidth(), enabled = !photo.isUploading) {
        Text(if (photo.photoUrl == null) "Сделать фото" else "Переснять фото")
    }
    if (photo.isUploading) CircularProgressIndicator()
    photo.photoUrl?.let {
        Text("Фото загружено")
        AsyncImage(model = it, contentDescription = "Фото", modifier = Modifier.size(120.dp))
    }
    photo.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}

/** Route tools/return-request/{transferId}: the holder asks to send the tools back, with a reason and an optional photo. */
@Composable
fun ToolReturnRequestScreen(navController: NavController, transferId: String,
    viewModel: ToolTransferDetailViewModel = hiltViewModel(), photoModel: ReturnPhotoCaptureViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val photo by photoModel.state.collectAsState()
    var reason by remember { mutableStateOf("") }
    LaunchedEffect(transferId) { viewModel.loadTransfer(transferId) }
    LaunchedEffect(state.justChanged) { if (state.justChanged) navController.popBackStack() }
    ToolScaffold("Запрос возврата", navController) {
        state.transfer?.let { TransferSummary(it) }
        OutlinedTextField(reason, { reason = it }, label = { Text("Причина возврата") }, modifier = Modifier.fillMaxWidth())
        ReturnPhotoCapture(photoModel)
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button({ viewModel.act { it.requestReturn(transferId, reason.trim().ifBlank { null }, photo.photoUrl) } }, Modifier.fillMaxWidth(),
            enabled = !state.isActing && !photo.isUploading) { Text("Отправить запрос") }
    }
}

/**
 * Routes tools/return-pickup/{transferId} and tools/return-deliver/{transferId}: the driver takes a
 * photo at the site (pickup) or at the warehouse (deliver) and confirms the step.
 */
@Composable
fun ToolReturnPhotoScreen(navController: NavController, transferId: String, deliver: Boolean,
    viewModel: ToolTransferDetailViewModel = hiltViewModel(), photoModel: ReturnPhotoCaptureViewModel = hiltViewModel()) {
    val uiState = viewModel.state.collectAsState()
    val photoState = photoModel.state.collectAsState()
    val comment = remember { mutableStateOf("") }
    val context = LocalContext.current
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        if (bitmap == null) return@rememberLauncherForActivityResult
        val file = File(context.cacheDir, "tool_return_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        photoModel.upload(file)
    }
    val photoCapture = PhotoCaptureController(photoState) { camera.launch(null) }
    ToolTransferDetailSelectEffect(transferId, viewModel, uiState)
    Scaffold(topBar = { ToolTopBar(if (deliver) "Сдача возврата на склад" else "Забор возврата", navController) }) { padding ->
        if (deliver) ToolTransferDetailContent2(padding, uiState, photoCapture, photoState, viewModel, transferId, navController)
        else ToolTransferPickupContent(padding, uiState, photoCapture, comment, photoState, viewModel, transferId, navController)
    }
}

/** Route tools/return-accept/{transferId}: the warehouse side checks the delivered tools and their photos, and accepts or rejects the return. */
@Composable
fun ToolReturnAcceptScreen(navController: NavController, transferId: String, viewModel: ToolTransferDetailViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    var reason by remember { mutableStateOf("") }
    LaunchedEffect(transferId) { viewModel.loadTransfer(transferId) }
    ToolScaffold("Приёмка возврата", navController) {
        val t = state.transfer
        if (t == null) {
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) } ?: CircularProgressIndicator()
            return@ToolScaffold
        }
        TransferSummary(t)
        t.returnReason?.let { Text("Причина возврата: $it") }
        listOfNotNull(t.returnPhotoUrl, t.pickupPhotoUrl, t.deliverPhotoUrl).forEach {
            AsyncImage(model = it, contentDescription = "Фото возврата", modifier = Modifier.size(120.dp))
        }
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if ("return_accept" in t.actions) {
            Button({ viewModel.act { it.acceptReturn(transferId) } }, Modifier.fillMaxWidth(), enabled = !state.isActing) { Text("Принять возврат") }
            OutlinedTextField(reason, { reason = it }, label = { Text("Причина отклонения") }, modifier = Modifier.fillMaxWidth())
            OutlinedButton({ viewModel.act { it.rejectReturn(transferId, reason.trim()) } }, Modifier.fillMaxWidth(),
                enabled = !state.isActing && reason.isNotBlank()) { Text("Отклонить возврат") }
        }
    }
}

/** Route curator/returns: every return under way or done; a delivered one opens its acceptance. */
@Composable
fun CuratorReturnsScreen(navController: NavController, viewModel: CuratorReturnsViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(Unit) { viewModel.refresh() }
    ToolScaffold("Возвраты инструмента", navController) {
        if (state.isLoading && state.transfers.isEmpty()) CircularProgressIndicator()
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        if (!state.isLoading && state.transfers.isEmpty()) Text("Возвратов нет")
        state.transfers.forEach { t ->
            ToolTransferCard(t) {
                navController.navigate(if (t.returnStatus == "delivered") "tools/return-accept/${t.id}" else "tools/transfer/${t.id}")
            }
        }
    }
}

/** Route curator/tools: every tool issue, by status and search text. */
@Composable
fun CuratorToolsScreen(navController: NavController, viewModel: CuratorToolsViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    ToolScaffold("Инструменты", navController) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            StatusFilter.entries.forEach { f ->
                FilterChip(state.statusFilter == f, { viewModel.setStatusFilter(f) }, label = { Text(f.title) })
            }
        }
        if (state.isLoading) CircularProgressIndicator()
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Text("Всего: ${state.totalItems}")
        state.items.forEach { t ->
            Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text(t.displayToolName, fontWeight = FontWeight.Bold)
                Text("Выдан: " + formatDate(t.issuedAt) + " · " + (t.installerName ?: "—"))
                t.returnedAt?.let { Text("Возвращён: " + formatDate(it)) }
            }
        }
    }
}
