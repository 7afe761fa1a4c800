/*
 * Draws the body of the supplier screen as a composable function object that takes scaffold
 * padding. It reads one supplier UI state snapshot and builds a vertical stack from it: an
 * optional error banner with retry, two metric tiles, an optional stock forecast for the selected
 * facility, and a tab row. Below these comes a spinner or one of two lists. The tab state is
 * shared: it both highlights the tab header and picks whether orders or inventory is listed.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lambda.ProgressIndicator
import app.signup.ContentLambda
import app.ui.buttons.StockForecastScreen
import app.ui.components.ChatItem
import app.ui.components.labeledStatusRow
import app.ui.components.retryMessage
import com.talvitor.work.presentation.screens.factory.SupplierViewModel

/**
 * Lambda for SupplierContent
 */
class SupplierContentLambda(
    private val viewModel: SupplierViewModel,
    private val uiState: MutableState<SupplierUiState>,
    private val selectedTab: MutableState<Int>
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        // Reading the state value here subscribes this composable to changes, and every section
        // below uses this one snapshot.
        val state = uiState.value
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),                    
        ) {
            // The banner appears only when an error is set; retry is offered only while not
            // loading, and it calls the view model's load.
            state.error?.let { error ->
                retryMessage(
                    message = error,
                    showRetry = !state.loading,
                    onRetry = viewModel::load,
                )
            }

            // Metrics
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The pending tile shows the order count as text, for example 3 pending orders
                // gives "3"; both tiles use weight 1f, so they split the row equally.
                labeledStatusRow(
                    label = "Заявки",
                    value = state.pendingOrders.size.toString(),
                    icon = ChatItem.WARNING,                    
                    modifier = Modifier.weight(1f),
                )
                labeledStatusRow(
                    label = "Низкий остаток",
                    value = state.lowStockCount.toString(),
                    icon = ChatItem.ERROR,                    
                    modifier = Modifier.weight(1f),
                )
            }

            // Forecast
            state.selectedFacility?.let { facility ->
                StockForecastScreen(
                    facilityId = facility.id,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                )
            }

            // Tabs
            TabRow(selectedTabIndex = selectedTab.value) {
                // The tab headers come from ContentLambda, which receives the same selected-tab
                // state that this row highlights.
                ContentLambda(selectedTab)
            }

            // The spinner shows only when loading and both lists are empty, for example on the
            // first load; if loading while the inventory already holds 2 items, the lists stay
            // visible.
            if (state.loading && state.pendingOrders.isEmpty() && state.inventory.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    ProgressIndicator()
                }
            } else {
                // Index 0 shows pending orders; any other value, including one outside the tab
                // count, shows inventory.
                if (selectedTab.value == 0) {
                    SupplierOrdersList(
                        orders = state.pendingOrders,
                        viewModel = viewModel,
                    )
                } else {
                    SupplierInventoryList(
                        inventory = state.inventory,
                        viewModel = viewModel,
                    )
                }
            }
        }
    }
}
