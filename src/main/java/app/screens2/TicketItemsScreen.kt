package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.factory.EngineerToolsViewModel

/** The engineer's «Инструменты» tab: the tool catalog's header over the view model's tools. */
@Composable
fun TicketItemsScreen(navController: NavController, viewModel: EngineerToolsViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val itemsState = remember { mutableStateOf(state) }
    itemsState.value = state
    Column(modifier = Modifier.fillMaxSize()) {
        CatalogHeader(itemsState, state.tools.mapNotNull { it.category }.distinct())()
    }
}
