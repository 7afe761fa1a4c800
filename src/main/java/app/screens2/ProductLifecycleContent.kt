/*
 * Shows one batch as a scrolling page with a summary card, a status stepper, an optional delivery
 * card and a history card. The order comes in directly. History is read through its own state
 * holder, so only the history section depends on that state changing.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues

@Composable
fun ProductLifecycleContent(order: BatchItemUi, historyState: MutableState<BatchDetailUiState>, padding: PaddingValues) {
    val scroll = rememberScrollState()
    // The outer padding is applied before verticalScroll, so it stays fixed. The 16dp after it
    // belongs to the scrolled content and moves with it.
    Column(modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(scroll).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.1f))) {
            BatchSummaryContent(order)
        }
        Text("Жизненный цикл", fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))
        // The stepper is driven only by the order's current status.
        BatchStatusStepper(order.status)
        // Доставка
        if (order.status in listOf(BatchDisplayStatus.READY_TO_SHIP, BatchDisplayStatus.IN_ROUTE, BatchDisplayStatus.DELIVERED, BatchDisplayStatus.INSTALLED)) {
            // This delivery block appears only when the status is READY_TO_SHIP, IN_ROUTE,
            // DELIVERED or INSTALLED.
            Text("Доставка", fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))
            Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.4f))) {
                BatchDeliveryContent(order)
            }
        }
        Text("История", fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 8.dp))
        Card {
            // Card content runs in a ColumnScope, which this extension composable requires. The
            // MutableState is passed where a read-only State is expected.
            BatchHistoryContent(historyState)
        }
    }
}
