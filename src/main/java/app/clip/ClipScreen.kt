package app.clip

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.screens2.FacilitySwitchContent
import com.talvitor.work.presentation.screens.factory.FacilitySwitchViewModel

/** Route `factory/facility/switch`: the facilities to choose the active one from. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClipScreen(navController: NavController, viewModel: FacilitySwitchViewModel = hiltViewModel()) {
    val facilities = viewModel.uiState.collectAsState()
    val activeId = viewModel.activeFacilityId.collectAsState()
    val switching = viewModel.switching.collectAsState()
    // FacilitySwitchContent reads state holders; they follow the ViewModel's flows.
    val loading = remember { mutableStateOf(true) }.apply { value = switching.value }
    val list = remember { mutableStateOf<List<Any>>(emptyList()) }.apply { value = facilities.value }
    val selected = remember { mutableStateOf<String?>(null) }.apply { value = activeId.value }
    Scaffold(topBar = { TopAppBar(title = { Text("Сменить фабрику") }) }) { padding ->
        FacilitySwitchContent(loading, list, selected, viewModel, navController, padding)
    }
}
