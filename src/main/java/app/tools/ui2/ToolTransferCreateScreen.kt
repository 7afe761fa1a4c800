package app.tools.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.tools.ToolTransferCreateViewModel

/**
 * A new transfer (route tools/transfer/new?siteObjectId=&batchId=): warehouse tools to tick, the
 * site object they go to, an optional driver and a comment. Once created, the form closes.
 */
@Composable
fun ToolTransferCreateScreen(navController: NavController, siteObjectId: String?, batchId: String?,
    viewModel: ToolTransferCreateViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(Unit) { viewModel.start(siteObjectId, batchId) }
    LaunchedEffect(state.createdTransferIds) { if (state.createdTransferIds.isNotEmpty()) navController.popBackStack() }
    ToolScaffold("Новая передача", navController) {
        state.batchId?.let { Text("Партия: $it") }
        Text("Инструменты (${state.selectedToolIds.size})", fontWeight = FontWeight.Bold)
        if (state.isLoading) CircularProgressIndicator()
        state.warehouseInventory.forEach { item ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.toggleTool(item.id) }, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = item.id in state.selectedToolIds, onCheckedChange = { viewModel.toggleTool(item.id) })
                Column {
                    Text(item.name)
                    item.serialNumber?.let { Text("S/N $it", style = MaterialTheme.typography.bodySmall) }
                }
            }
        }
        Text("Объект", fontWeight = FontWeight.Bold)
        state.siteObjects.forEach { site ->
            Row(Modifier.fillMaxWidth().clickable { viewModel.setSiteObject(site.id) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(selected = state.toSiteObjectId == site.id, onClick = { viewModel.setSiteObject(site.id) })
                Text(site.name)
            }
        }
        if (state.drivers.isNotEmpty()) {
            Text("Водитель (необязательно)", fontWeight = FontWeight.Bold)
            state.drivers.forEach { driver ->
                Row(Modifier.fillMaxWidth().clickable { viewModel.setDriver(driver.id) }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = state.driverId == driver.id, onClick = { viewModel.setDriver(driver.id) })
                    Text(driver.name)
                }
            }
        }
        OutlinedTextField(state.comment, viewModel::setComment, label = { Text("Комментарий") }, modifier = Modifier.fillMaxWidth())
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = { viewModel.submit() }, enabled = !state.isSending, modifier = Modifier.fillMaxWidth()) {
            Text(if (state.isSending) "Отправка…" else "Создать передачу")
        }
    }
}
