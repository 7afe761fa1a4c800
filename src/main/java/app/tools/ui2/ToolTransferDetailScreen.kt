package app.tools.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.tools.ReturnPhotoCaptureViewModel
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel

/**
 * One transfer (route tools/transfer/{transferId}): its tools, route and status, and the steps the
 * user may take now: take it and deliver it with a photo (driver), accept or reject it (receiver), and the return's steps.
 */
@Composable
fun ToolTransferDetailScreen(navController: NavController, transferId: String, viewModel: ToolTransferDetailViewModel = hiltViewModel(),
    photoModel: ReturnPhotoCaptureViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    val photo by photoModel.state.collectAsState()
    var reason by remember { mutableStateOf("") }
    // Back from a return step: the transfer is read again.
    LaunchedEffect(transferId) { viewModel.loadTransfer(transferId) }
    ToolScaffold("Передача", navController) {
        if (state.isLoading && state.transfer == null) CircularProgressIndicator()
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        val t = state.transfer ?: return@ToolScaffold
        Text("Статус: " + transferStatusLabel(t.status), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        returnStatusLabel(t.returnStatus)?.let { Text(it, color = MaterialTheme.colorScheme.tertiary) }
        Text("От: " + (t.fromName ?: "—"))
        Text("Кому: " + (t.toName ?: "—"))
        Text("Объект: " + (t.toSiteObjectName ?: "—"))
        t.batchId?.let { Text("Партия: $it") }
        Text("Водитель: " + (t.driverName ?: "—"))
        t.siteDeliveredAt?.let { Text("Доставлена на объект") }
        TimedRowsCardContent(listOf("Создана" to t.createdAt, "Принята" to t.acceptedAt))
        t.comment?.let { Text("Комментарий: $it") }
        t.rejectReason?.let { Text("Причина отказа: $it") }
        t.returnReason?.let { Text("Причина возврата: $it") }
        t.returnRejectReason?.let { Text("Возврат отклонён: $it") }
        Text("Инструменты", fontWeight = FontWeight.Bold)
        t.items.forEach { Text("• " + (it.toolName ?: it.toolId) + " × " + it.quantity) }
        val enabled = !state.isActing
        if ("take" in t.actions) Button({ viewModel.act { it.takeTransfer(t.id) } }, Modifier.fillMaxWidth(), enabled) { Text("Забрать") }
        // The driver hands the tools over at the site, with a photo (ToolTransferRepository.uploadReport).
        if ("deliver" in t.actions) {
            ReturnPhotoCapture(photoModel)
            Button({ viewModel.act { it.uploadReport(t.id, photo.photoUrl) } }, Modifier.fillMaxWidth(), enabled && photo.photoUrl != null) { Text("Доставил на объект") }
        }
        if ("accept" in t.actions) Button({ viewModel.accept(t.id) }, Modifier.fillMaxWidth(), enabled) { Text("Принять") }
        if ("reject" in t.actions) {
            OutlinedTextField(reason, { reason = it }, label = { Text("Причина отказа") }, modifier = Modifier.fillMaxWidth())
            OutlinedButton({ viewModel.reject(t.id, reason) }, Modifier.fillMaxWidth(), enabled && reason.isNotBlank()) { Text("Отклонить") }
        }
        if ("request_return" in t.actions) Button({ navController.navigate("tools/return-request/${t.id}") }, Modifier.fillMaxWidth()) { Text("Запросить возврат") }
        if ("return_pickup" in t.actions) Button({ navController.navigate("tools/return-pickup/${t.id}") }, Modifier.fillMaxWidth()) { Text("Забрать возврат") }
        if ("return_deliver" in t.actions) Button({ navController.navigate("tools/return-deliver/${t.id}") }, Modifier.fillMaxWidth()) { Text("Сдать возврат на склад") }
        if ("return_accept" in t.actions) Button({ navController.navigate("tools/return-accept/${t.id}") }, Modifier.fillMaxWidth()) { Text("Проверить возврат") }
    }
}
