package app.tools.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto
import com.talvitor.work.presentation.screens.tools.ToolTransferHubViewModel

/** The words for a transfer's status. */
fun transferStatusLabel(status: String): String = when (status) {
    "dispatched" -> "Отправлена"
    "in_transit" -> "В пути"
    "accepted" -> "Принята"
    "rejected" -> "Отклонена"
    else -> status
}

/** The words for a return's status. */
fun returnStatusLabel(status: String?): String? = when (status) {
    null -> null
    "requested" -> "Возврат запрошен"
    "picked_up" -> "Возврат забран водителем"
    "delivered" -> "Возврат доставлен на склад"
    "accepted" -> "Возврат принят"
    "rejected" -> "Возврат отклонён"
    else -> status
}

/** A transfer as a card: its status, where it goes, its tools and who carries it. */
@Composable
fun ToolTransferCard(transfer: ToolTransferDto, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(transfer.items.joinToString { (it.toolName ?: "Инструмент") + if (it.quantity > 1) " × ${it.quantity}" else "" },
                fontWeight = FontWeight.Bold)
            Text("Объект: " + (transfer.toSiteObjectName ?: "—"))
            val meta = listOfNotNull(transfer.fromName?.let { "От: $it" }, transfer.driverName?.let { "Везёт: $it" }).joinToString(" · ")
            if (meta.isNotEmpty()) Text(meta, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            StatusBadge(transferStatusLabel(transfer.status), MaterialTheme.colorScheme.primary)
            returnStatusLabel(transfer.returnStatus)?.let { StatusBadge(it, MaterialTheme.colorScheme.tertiary) }
        }
    }
}

/**
 * The tool transfers hub (routes tools/hub?tab= and tools/transfers/incoming): transfers coming to
 * the user, the ones he sent (senders only) and the warehouse; senders start a new transfer here.
 */
@Composable
fun ToolTransferHubScreen(navController: NavController, tab: String, viewModel: ToolTransferHubViewModel = hiltViewModel()) {
    val hubState = viewModel.state.collectAsState()
    val state by hubState
    val tabs = listOfNotNull("incoming" to "Входящие (${state.incoming.size})",
        if (state.canSeeOutgoing) "outgoing" to "Исходящие (${state.outgoing.size})" else null,
        "inventory" to "Склад (${state.inventory.size})")
    val page = remember { mutableStateOf(tabs.indexOfFirst { it.first == tab }.coerceAtLeast(0)) }
    LaunchedEffect(Unit) { viewModel.refresh() }
    Scaffold(topBar = {
        ToolTopBar("Передачи инструмента", navController) { if (state.canCreate) TextButton(onClick = { navController.navigate("tools/transfer/new") }) { Text("Передача") } }
    }) { padding -> ToolHubTabBody(tabs, navController, viewModel, page, hubState)(padding) }
}

/** The hub's state as its tab bodies read it. */
typealias ScreenState = ToolTransferHubState

@Composable
private fun HubError(state: ScreenState) {
    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
}

/** The transfers coming to the user; one opens its detail. */
@Composable
fun IncomingToolsTab(state: ScreenState, navController: NavController) {
    HubError(state)
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (state.incoming.isEmpty() && !state.isLoadingIncoming) item { Text("Входящих передач нет") }
        items(state.incoming, key = { it.id }) { t -> ToolTransferCard(t) { navController.navigate("tools/transfer/${t.id}") } }
    }
}

/** The transfers the user sent. */
@Composable
fun OutgoingToolsTab(state: ScreenState, navController: NavController) {
    HubError(state)
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (state.outgoing.isEmpty() && !state.isLoadingOutgoing) item { Text("Исходящих передач нет") }
        items(state.outgoing, key = { it.id }) { t -> ToolTransferCard(t) { navController.navigate("tools/transfer/${t.id}") } }
    }
}

/** The warehouse's tools with their free quantity. */
@Composable
fun InventoryToolsTab(state: ScreenState, viewModel: ToolTransferHubViewModel) {
    HubError(state)
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        items(state.inventory, key = { it.id }) { item ->
            Card(Modifier.fillMaxWidth()) {
                Column(Modifier.padding(16.dp)) {
                    Text(item.name, fontWeight = FontWeight.Bold)
                    item.serialNumber?.let { Text("S/N $it", style = MaterialTheme.typography.bodySmall) }
                    Text("На складе: ${item.quantity}")
                }
            }
        }
    }
}
