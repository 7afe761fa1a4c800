package app.driver.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.talvitor.work.presentation.screens.logistician.LogistCreateRouteViewModel
import java.time.LocalDate
import kotlinx.coroutines.launch

/**
 * The route planner: pick a driver and the pending delivery requests to deliver; the route is
 * made for today with one point per request, in the order they were ticked. onCreated runs after
 * the outcome was shown (CreateRouteAction).
 */
@Composable
fun LogistCreateRouteScreen(
    onCreated: () -> Unit,
    viewModel: LogistCreateRouteViewModel = hiltViewModel(),
) {
    val requests by viewModel.state.collectAsState()
    val drivers by viewModel.drivers.collectAsState()
    val saving by viewModel.saving.collectAsState()
    val result = viewModel.error.collectAsState()
    val snackbarHost = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    var driverId by remember { mutableStateOf<String?>(null) }
    val picked = remember { mutableStateListOf<String>() }

    LaunchedEffect(result.value) { CreateRouteAction(snackbarHost, viewModel, result, onCreated) }

    Scaffold(snackbarHost = { SnackbarHost(snackbarHost) }) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item { Text("Новый маршрут", style = MaterialTheme.typography.titleLarge) }
            item { ActionRow(label = "ВОДИТЕЛЬ") }
            items(drivers, key = { "d" + it.id }) { driver ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { driverId = driver.id },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = driverId == driver.id, onClick = { driverId = driver.id })
                    Text(driver.fullName)
                }
            }
            item { ActionRow(label = "ЗАЯВКИ") }
            items(requests, key = { "r" + it.id }) { request ->
                val checked = request.id in picked
                val toggle = { if (checked) picked.remove(request.id) else picked.add(request.id); Unit }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = toggle),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(checked = checked, onCheckedChange = { toggle() })
                    Column {
                        Text(request.address)
                        request.cargo?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
                    }
                }
            }
            item {
                Button(
                    onClick = {
                        val driver = driverId ?: return@Button
                        val name = drivers.firstOrNull { it.id == driver }?.fullName.orEmpty()
                        scope.launch { viewModel.createRoute(name, "", picked.toList(), LocalDate.now().toString(), driver) }
                    },
                    enabled = !saving && driverId != null && picked.isNotEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                ) { Text("Создать маршрут") }
            }
        }
    }
}
