package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.data.models.InventoryItem
import com.talvitor.work.data.models.MaterialOrder
import com.talvitor.work.presentation.screens.factory.SupplierViewModel

/**
 * The supplier's tabs: [initialTab] 0 shows the facility's open material orders (take one, deliver
 * it), 1 its stock with the low items marked.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupplierListSection(navController: NavController, initialTab: Int, viewModel: SupplierViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState().value
    Scaffold(topBar = { TopAppBar(title = { Text(state.selectedFacility?.name ?: "Заявки") }) }) { padding ->
        LazyColumn(modifier = Modifier.padding(padding).fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            state.error?.let { item { Text("⚠️ $it", color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp)) } }
            item {
                Row(modifier = Modifier.padding(16.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Metric("Заявки", state.pendingOrders.size.toString(), Modifier.weight(1f))
                    Metric("Низкий остаток", state.lowStockCount.toString(), Modifier.weight(1f))
                }
            }
            if (initialTab == 0) {
                if (state.pendingOrders.isEmpty() && !state.loading) item { Empty("Заявок нет") }
                items(state.pendingOrders.size, itemContent = listItemContent(state.pendingOrders, viewModel, 1))
            } else {
                if (state.inventory.isEmpty() && !state.loading) item { Empty("Склад пуст") }
                items(state.inventory.size, itemContent = listItemContent(state.inventory, viewModel, 0))
            }
        }
    }
}

@Composable
private fun Metric(label: String, value: String, modifier: Modifier) {
    Card(modifier = modifier) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(value, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(label, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
private fun Empty(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.padding(horizontal = 16.dp))
}

/** A material order row of the supplier's list (listItemContent's kind 1). */
@Composable
internal fun MaterialOrderRow(order: MaterialOrder, viewModel: SupplierViewModel) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(order.materialName, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                Text("${order.quantityRequested} ${order.unit}", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
            }
            order.comment?.let { Text(it, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
            // A pending order is taken (ordered); an ordered one is delivered in the requested quantity.
            if (order.status == "pending") {
                Button(onClick = orderAction(viewModel, order, 0), modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) { Text("Заказать") }
            } else if (order.status == "ordered") {
                Text("Заказано", fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)
                Button(onClick = orderAction(viewModel, order, 1), modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) { Text("Доставлено") }
            }
        }
    }
}

/** A stock row of the supplier's list (listItemContent's kind 0): the first-commit InventoryItemCard, low stock in the error colour with its restock button. */
@Composable
internal fun InventoryItemRow(item: InventoryItem, viewModel: SupplierViewModel) {
    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        InventoryItemCard(item, MaterialTheme.colorScheme.error, viewModel, MaterialTheme.colorScheme.primary)
    }
}

/** A supplier list of [items]: each order or stock item in its row (FactoryScreenWrapper's kinds 0 and 1). */
@Composable
fun SupplierListSection(items: List<Any?>, viewModel: SupplierViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items.forEach { item ->
            when (item) {
                is MaterialOrder -> MaterialOrderRow(item, viewModel)
                is InventoryItem -> InventoryItemRow(item, viewModel)
            }
        }
    }
}

/** The same list under the selected facility's name and the number of entries (FactoryScreenWrapper's other kinds). */
@Composable
fun SupplierListSectionDetail(items: List<Any?>, viewModel: SupplierViewModel) {
    val state = viewModel.state.collectAsState().value
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("${state.selectedFacility?.name ?: "Склад"}: ${items.size}", fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(horizontal = 16.dp))
        SupplierListSection(items, viewModel)
    }
}
