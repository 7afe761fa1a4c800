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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.talvitor.work.data.models.ToolTransaction
import com.talvitor.work.presentation.screens.tools.ToolsListViewModel

/**
 * The foreman's tools (route tools_list): the tools with installers, each taken back with one tap,
 * the returned ones, and every tool of the tool room with its issues and returns.
 */
@Composable
fun ToolsListScreen(navController: NavHostController, viewModel: ToolsListViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    var tab by remember { mutableIntStateOf(0) }
    // Back from the issue form: the lists are read again.
    LaunchedEffect(Unit) { viewModel.refresh() }
    Scaffold(topBar = {
        ToolTopBar("Инструменты", navController) { TextButton(onClick = { navController.navigate("tool_issue") }) { Text("Выдать") } }
    }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            TabRow(selectedTabIndex = tab) {
                Tab(tab == 0, { tab = 0 }, text = { Text("В работе (${state.activeTools.size})") })
                Tab(tab == 1, { tab = 1 }, text = { Text("Возвращены (${state.returnedTools.size})") })
                Tab(tab == 2, { tab = 2 }, text = { Text("Все (${state.tools.size})") })
            }
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) }
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                when (tab) {
                    0 -> {
                        if (state.activeTools.isEmpty() && !state.isLoading) item { Text("Нет выданных инструментов") }
                        items(state.activeTools, key = { it.id }) { transaction ->
                            Card(Modifier.fillMaxWidth()) {
                                ToolTransactionCard2(transaction)
                                Text("Монтажник: " + (transaction.installerName ?: "—"), modifier = Modifier.padding(horizontal = 16.dp))
                                TextButton(onClick = { viewModel.returnTool(transaction.id) }, modifier = Modifier.padding(8.dp)) {
                                    Text("Принять возврат")
                                }
                            }
                        }
                    }
                    1 -> {
                        if (state.returnedTools.isEmpty() && !state.isLoading) item { Text("Возвратов пока нет") }
                        items(state.returnedTools, key = { it.id }) { transaction ->
                            Card(Modifier.fillMaxWidth()) { TransactionLines(transaction, showName = true) }
                        }
                    }
                    else -> items(state.tools, key = { it.id }) { tool ->
                        Card(Modifier.fillMaxWidth().clickable { viewModel.openTool(tool.id) }) {
                            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                                Text(tool.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                                tool.serialNumber?.let { Text("S/N $it", style = MaterialTheme.typography.bodySmall) }
                                when (tool.status) {
                                    "available" -> StatusBadge("Свободен", MaterialTheme.colorScheme.tertiary)
                                    "issued" -> StatusBadge("Выдан: " + (tool.holderName ?: "—"), MaterialTheme.colorScheme.primary)
                                    else -> StatusBadge("На объекте: " + (tool.holderName ?: "—"), MaterialTheme.colorScheme.secondary)
                                }
                                if (state.openedToolId == tool.id) {
                                    Text("История", fontWeight = FontWeight.Bold)
                                    if (state.toolTransactions.isEmpty()) Text("Операций не было")
                                    state.toolTransactions.forEach { TransactionLines(it, showName = false) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** One issue and, once taken back, its return. */
@Composable
private fun TransactionLines(transaction: ToolTransaction, showName: Boolean) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        if (showName) Text(transaction.displayToolName, fontWeight = FontWeight.Bold)
        Text("Выдан: " + formatDate(transaction.issuedAt) + " · " + (transaction.installerName ?: "—"))
        transaction.returnedAt?.let {
            Text("Возвращён: " + formatDate(it) + (if (transaction.returnCondition == "damaged") " · повреждён" else ""))
        }
    }
}
