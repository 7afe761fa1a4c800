package app.driver.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.talvitor.work.data.remote.dto.driver.DriverOutDto
import com.talvitor.work.data.remote.dto.driver.RouteOutDto
import com.talvitor.work.presentation.screens.driver.LogistHomeViewModel
import com.talvitor.work.presentation.screens.logistician.LogistDriverListViewModel
import com.talvitor.work.presentation.screens.logistician.LogistRequestDetailViewModel
import com.talvitor.work.presentation.screens.logistician.LogistRouteDetailViewModel

// The logistician's screens besides the dashboard and the route planner: the drivers
// ("logistician/drivers"), one driver's list ("logistician/driver/{driverId}", app.ui2.LogistDriverDetailScreen), one route
// ("logistician/route/{routeId}") and one delivery request ("logistician/request/{requestId}").

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LogistScaffold(title: String, onBack: (() -> Unit)?, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    if (onBack != null) IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }
                },
            )
        },
        content = content,
    )
}

/** Loading wins over an error; with neither, [content] shows. */
@Composable
private fun LoadState(loading: Boolean, error: String?, padding: PaddingValues, content: @Composable () -> Unit) {
    when {
        loading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        error != null -> Box(Modifier.fillMaxSize().padding(padding).padding(24.dp), contentAlignment = Alignment.Center) {
            Text(error, color = MaterialTheme.colorScheme.error)
        }
        else -> content()
    }
}

/** The padded list of a logistician's page; with [onCreateRoute], a button for a new route ends it. */
@Composable
private fun LogistList(padding: PaddingValues, onCreateRoute: (() -> Unit)? = null, content: LazyListScope.() -> Unit) {
    LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        content()
        if (onCreateRoute != null) item { Button(onClick = onCreateRoute, modifier = Modifier.fillMaxWidth()) { Text("Создать новый маршрут") } }
    }
}

@Composable
internal fun CardRow(onClick: (() -> Unit)?, content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it },
        shape = RoundedCornerShape(12.dp),
        tonalElevation = 1.dp,
    ) { Column(Modifier.padding(14.dp)) { content() } }
}

@Composable
private fun Dimmed(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
}

private fun pointStatusLabel(status: String): String = when (status) {
    "delivered" -> "✅ Доставлено"
    "skipped" -> "⏭ Пропущено"
    else -> "⏳ Ожидает"
}

/** "Маршрут №" and the first 8 characters of the id; the planned date, status and delivered count under it. */
@Composable
internal fun RouteSummary(route: RouteOutDto, onClick: (() -> Unit)?) {
    CardRow(onClick) {
        Text("Маршрут №" + route.id.take(8), style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
        route.driverName?.let { Dimmed("👤 $it") }
        Dimmed("${route.plannedDate ?: "—"} · ${route.status} · ${route.points.count { it.status == "delivered" }} / ${route.points.size}")
    }
}

/** The drivers with their route of today; a tap opens the driver. */
@Composable
fun LogistDriversScreen(
    onDriverClick: (String) -> Unit,
    onCreateRoute: () -> Unit,
    onBack: () -> Unit,
    viewModel: LogistDriverListViewModel = hiltViewModel(),
) {
    val drivers by viewModel.state.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val error by viewModel.error.collectAsState()
    LogistScaffold("Водители", onBack) { padding ->
        LoadState(loading && drivers.isEmpty(), error, padding) {
            LogistList(padding, onCreateRoute) {
                item { ActionRow(label = "ВОДИТЕЛИ · ${drivers.size}") }
                items(drivers.filterIsInstance<DriverOutDto>(), key = { it.id }) { driver ->
                    CardRow({ onDriverClick(driver.id) }) {
                        Text(driver.fullName, style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Medium))
                        driver.phone?.let { Dimmed(it) }
                        Dimmed(if (driver.activeRouteId != null) "🟢 Маршрут на сегодня" else "⚪️ Без маршрута")
                    }
                }
            }
        }
    }
}

/**
 * One driver's list (app.ui2.LogistDriverDetailScreen): the card, the shift, the routes (a tap opens one) and the
 * finished shifts.
 */
@Composable
internal fun LogistDriverDetailList(padding: PaddingValues, state: DriverDetailState, onOpenRoute: (String) -> Unit) {
    val detail = state.detail
    LoadState(state.loading, state.error, padding) {
        if (detail != null) {
            LogistList(padding) {
                item {
                    CardRow(null) {
                        Text(detail.fullName, style = MaterialTheme.typography.titleMedium)
                        detail.phone?.let { Dimmed(it) }
                        Text(detail.activeShift?.let { "🟢 На смене с " + it.startAt.replace('T', ' ').take(16) } ?: "⚪️ Не на смене")
                    }
                }
                item { ActionRow(label = "МАРШРУТЫ · ${detail.routes.size}") }
                items(detail.routes, key = { it.id }) { route -> RouteSummary(route) { onOpenRoute(route.id) } }
                item { ActionRow(label = "ИСТОРИЯ СМЕН · ${detail.shiftHistory.size}") }
                items(detail.shiftHistory, key = { it.id }) { shift -> CardRow(null) { DriverShiftCard(shift) } }
            }
        }
    }
}

/** One route: its summary and every point with its cargo and delivery status. */
@Composable
fun LogistRouteScreen(
    routeId: String,
    onBack: () -> Unit,
    viewModel: LogistRouteDetailViewModel = hiltViewModel(),
) {
    val state by viewModel.route.collectAsState()
    LaunchedEffect(routeId) { RouteDetailLoader(viewModel, routeId).load() }
    val route = state.route
    LogistScaffold("Маршрут", onBack) { padding ->
        LoadState(state.loading, state.error, padding) {
            if (route != null) {
                LogistList(padding) {
                    item { RouteSummary(route, null) }
                    item { ActionRow(label = "ТОЧКИ · ${route.points.size}") }
                    items(route.points, key = { it.id }) { point ->
                        CardRow(null) {
                            Text("${point.seq}. ${point.address}", style = MaterialTheme.typography.bodyLarge)
                            point.cargo?.let { Dimmed(it) }
                            Dimmed(pointStatusLabel(point.status))
                        }
                    }
                }
            }
        }
    }
}

/** One delivery request: address, cargo, date and status; a pending one can be planned into a route. */
@Composable
fun RequestDetailScreen(
    requestId: String,
    onBack: () -> Unit,
    onPlanRoute: () -> Unit,
    viewModel: LogistRequestDetailViewModel = hiltViewModel(),
) {
    val state by viewModel.request.collectAsState()
    LaunchedEffect(requestId) { DeliveryRequestLoader(viewModel, requestId).load() }
    val request = state.request
    LogistScaffold("Заявка", onBack) { padding ->
        LoadState(state.loading, state.error, padding) {
            if (request != null) {
                Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    CardRow(null) {
                        Dimmed("#" + request.id)
                        Text(request.address, style = MaterialTheme.typography.titleMedium)
                        request.cargo?.let { Text(it) }
                        Dimmed("К ${request.desiredDate ?: "—"}")
                        Dimmed(if (request.status == "pending") "⏳ Ожидает маршрута" else "В маршруте")
                    }
                    request.routeId?.let { Text("Маршрут #" + it.take(8)) }
                    if (request.status == "pending") {
                        Button(onClick = onPlanRoute, modifier = Modifier.fillMaxWidth()) { Text("Запланировать маршрут") }
                    }
                }
            }
        }
    }
}

/**
 * The dashboard's lists (LogistHomeScreen's content slot): the pending requests and the active
 * routes; a tap opens one.
 */
@Composable
fun LogistHomeLists(
    onRequestClick: (String) -> Unit,
    onRouteClick: (String) -> Unit,
    viewModel: LogistHomeViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // Shown again (back from planning a route): the dashboard and the lists are loaded afresh.
    LaunchedEffect(Unit) { if (!viewModel.uiState.value.isLoading) viewModel.refresh() }
    Column(Modifier.padding(horizontal = 16.dp).padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        if (state.pendingRequests.isNotEmpty()) ActionRow(label = "ЗАЯВКИ")
        state.pendingRequests.forEach { request ->
            CardRow({ onRequestClick(request.id) }) {
                Text(request.address)
                request.cargo?.let { Dimmed(it) }
            }
        }
        if (state.activeRoutes.isNotEmpty()) ActionRow(label = "МАРШРУТЫ")
        state.activeRoutes.forEach { route -> RouteSummary(route) { onRouteClick(route.id) } }
    }
}
