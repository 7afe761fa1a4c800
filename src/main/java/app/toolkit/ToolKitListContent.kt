/*
 * Renders the toolkit list screen from a ToolKitListUiState held in a Compose State, choosing
 * between a spinner, an empty-state row and a scrollable list, with an error snackbar laid over
 * whichever is shown. Reading uiState.value inside invoke makes the composable recompose when that
 * state changes. The NavController is only passed on to TicketListContent, which fills the list.
 */
package app.toolkit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.lists2.TicketListContent
import app.tools.ui.TransferDetailScreen

class ToolKitListContent(
    private val uiState: State<ToolKitListUiState>,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        padding: PaddingValues
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(padding), contentAlignment = Alignment.TopStart
        ) {
            // The spinner appears only while no kits are held yet; a reload with kits already
            // present keeps the list visible.
            if (uiState.value.loading && uiState.value.kits.isEmpty()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else if (uiState.value.kits.isEmpty()) {
                InfoRow(
                    this,
                    TransferDetailScreen.emptyStateIcon(),
                    title = "Нет шаблонов",
                    subtitle = "Создайте первый шаблон комплекта инструмента (например, Тележку для подоконников)."
                )
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // This is the column's LazyListScope, so TicketListContent adds its items
                    // directly.
                    TicketListContent(this, uiState, navController)
                }
            }
            // Placed after the if chain, the snackbar is drawn on top in every branch.
            uiState.value.error?.let {
                Snackbar(modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)) {
                    Text(it)
                }
            }
        }
    }
}
