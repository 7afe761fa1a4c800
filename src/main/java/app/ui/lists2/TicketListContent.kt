package app.ui.lists2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.toolkit.KitCard
import app.toolkit.ToolKitListUiState

/** The kits of the list, one card each; a tap opens the kit. */
fun TicketListContent(scope: LazyListScope, uiState: State<ToolKitListUiState>, navController: NavController) {
    scope.items(uiState.value.kits, key = { it.id }) { kit ->
        KitCard(kit) { navController.navigate("tool-kits/${kit.id}") }
    }
}
