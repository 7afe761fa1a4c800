package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.driver.home.DriverRouteLoadCoroutine
import app.driver.home.DriverRouteScreenContent
import app.driver.home.DriverRouteUiState
import app.driver.home.LifecycleCallbackObserver
import app.driver.home.RouteMapContent
import app.driver.home.RouteMapRenderer
import app.driver.ui.DriverDetailState
import app.messenger.ui.SupportInboxUiState
import app.messenger.ui.SupportRequestCardContent
import com.talvitor.work.data.models.Facility
import app.screens2.ProductionChiefUiState
import com.talvitor.work.data.models.Brigade
import com.talvitor.work.data.models.SupportRequestDTO
import com.talvitor.work.data.remote.dto.driver.DriverDetailDto
import com.talvitor.work.data.remote.dto.driver.DriverRouteSummaryDto
import com.talvitor.work.data.remote.dto.driver.DriverShiftDto
import com.talvitor.work.data.remote.dto.driver.RoutePointOutDto
import com.talvitor.work.data.remote.dto.search.SearchHeroDto
import com.talvitor.work.data.remote.dto.search.SearchItemDto
import com.talvitor.work.presentation.screens.curator.analytics.CuratorAnalyticsViewModel
import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel
import com.talvitor.work.presentation.screens.driver.DriverRouteViewModel
import com.talvitor.work.presentation.screens.factory.ProductionChiefViewModel
import com.talvitor.work.presentation.screens.logistician.LogistDriverDetailViewModel
import com.talvitor.work.presentation.screens.messenger.SupportInboxViewModel
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import curator.analytics.ui.CuratorAnalyticsUiState
import app.debug.settings.DebugSettingsUiState

// The pieces that the cards and screens of UiHelpersKt.kt call: the contents of its cards, and
// the top bars, loaders and contents of its screens.

/** A counter: [icon] in [color], the [value] in bold over its [title]. */
@Composable
fun StatCardContent(color: Color, value: String, title: String, icon: ImageVector) {
    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(28.dp))
        Spacer(Modifier.width(10.dp))
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(value, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, color = color)
            Text(title, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

/** A support request's row: the support desk's request card. */
@Composable
fun SupportRequestRowContent(request: SupportRequestDTO) = SupportRequestCardContent(request)

/** The card's rows when the driver has no shift open. */
@Composable
fun NoShiftContent() {
    Column(Modifier.padding(16.dp)) {
        dimmedCaption("СМЕНА")
        Text("Не на смене", style = MaterialTheme.typography.bodyMedium)
    }
}

/** The driver's open shift: since when and how long so far. */
@Composable
fun DriverShiftContent(shift: DriverShiftDto) {
    Column(Modifier.padding(16.dp)) {
        dimmedCaption("СМЕНА")
        Text("На смене с ${shift.startAt.take(16).replace('T', ' ')} · ${formatDuration(shift.totalSeconds)}", style = MaterialTheme.typography.bodyMedium)
    }
}

/** A list under [title]; each item, drawn by its text, opens through [onItemClick]. */
@Composable
fun <T> ListSectionContent(title: String, items: List<T>, onItemClick: (T) -> Unit, accentColor: Color) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, fontWeight = FontWeight.Bold, color = accentColor)
        items.forEach { item ->
            androidx.compose.material3.TextButton(onClick = { onItemClick(item) }) { Text(item.toString()) }
        }
    }
}

/** An action: an icon in [color], a title and a subtitle. */
@Composable
fun ActionCardContent(color: Color, title: String, subtitle: String, icon: ImageVector) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, tint = color)
        Spacer(Modifier.width(16.dp))
        Column {
            Text(title, fontWeight = FontWeight.SemiBold, color = color)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** A value under its title with an icon; with [onClick], a copy button runs it. */
@Composable
fun InfoRowContent(icon: ImageVector, onClick: (() -> Unit)?, value: String, title: String) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null)
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold)
            Text(value, style = MaterialTheme.typography.bodySmall, maxLines = 3, overflow = TextOverflow.Ellipsis)
        }
        if (onClick != null) IconButton(onClick = onClick) { Icon(Icons.Filled.ContentCopy, "Копировать") }
    }
}

/** A title and subtitle with a switch. */
@Composable
fun SwitchRowContent(onCheckedChange: (Boolean) -> Unit, checked: Boolean, title: String, subtitle: String) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold)
            Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** The driver's card: name and phone. */
@Composable
fun DriverDetailContent(driver: DriverDetailDto) {
    Column(Modifier.padding(16.dp)) {
        Text(driver.fullName, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        driver.phone?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium) }
    }
}

/** The search's person card (the curator search's hero card): open the person, the shift, the photos. */
@Composable
fun ColumnScope.SearchHeroContent(hero: SearchHeroDto, onCall: () -> Unit, onMessage: () -> Unit, onOpen: () -> Unit, context: Context) {
    with(app.screens.SearchHeroCard(hero, onOpen, onCall, onMessage, context)) { Content() }
}

/** A shift's start, end and length. */
@Composable
fun DriverShiftSummaryContent(shift: DriverShiftDto) {
    Column(Modifier.padding(12.dp)) {
        Text("${shift.startAt.take(16).replace('T', ' ')} – ${shift.endAt?.take(16)?.replace('T', ' ') ?: "…"}", style = MaterialTheme.typography.bodyMedium)
        Text(formatDuration(shift.totalSeconds), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/** A label over its value. */
@Composable
fun LabeledValueContent(label: String, value: String) {
    Column(Modifier.padding(16.dp)) {
        Text(label, style = MaterialTheme.typography.bodySmall)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

/** A small card's value over its title. */
@Composable
fun InfoCardContent(value: String, title: String) {
    Column(Modifier.padding(12.dp)) {
        Text(value, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        Text(title, style = MaterialTheme.typography.bodySmall)
    }
}

/** A route's number and its status label in [color]. */
@Composable
fun DriverRouteSummaryContent(route: DriverRouteSummaryDto, color: Color, label: String) {
    Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Маршрут №" + route.id.take(8), Modifier.weight(1f), fontWeight = FontWeight.Bold)
        Text(label, color = color, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun SearchItemHeadline(item: SearchItemDto) = Text(item.title)

@Composable
fun SearchItemSupporting(item: SearchItemDto) {
    Text(listOfNotNull(item.subtitle, item.status, item.ts?.let(::formatShortDate)).joinToString(" · "))
}

@Composable
fun SearchItemLeading(item: SearchItemDto) = Text(item.kind.take(1).uppercase(), fontWeight = FontWeight.Bold)

// The curator's analytics (route "curator/analytics").

@Composable
fun CuratorAnalyticsTopBar(navController: NavController) = app.curator.ui.BackBar("Аналитика", navController)

@Composable
fun CuratorAnalyticsContent(padding: PaddingValues, uiState: State<CuratorAnalyticsUiState>, viewModel: CuratorAnalyticsViewModel) =
    app.curator.ui.CuratorAnalyticsList(padding, uiState.value, viewModel)

// The debug settings (route "debug_settings").

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugSettingsTopBar(navController: NavController) {
    TopAppBar(
        title = { Text("Debug Settings") },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") }
        },
    )
}

/** Shows the state's message once in the snackbar, then clears it. */
suspend fun showDebugMessage(uiState: State<DebugSettingsUiState>, snackbarHostState: SnackbarHostState, viewModel: DebugSettingsViewModel) {
    uiState.value.message?.let {
        snackbarHostState.showSnackbar(it)
        viewModel.clearMessage()
    }
}

/** The debug list; its rows read the state through a MutableState. */
@Composable
fun DebugSettingsContent(padding: PaddingValues, navController: NavController, uiState: State<DebugSettingsUiState>, viewModel: DebugSettingsViewModel) {
    val state = remember { mutableStateOf(uiState.value) }
    state.value = uiState.value
    app.debug.settings.DebugSettingsContent(navController, state, viewModel)(padding)
}

// The driver's route on the map (route "driver/route/{routeId}/map").

suspend fun loadDriverRoute(viewModel: DriverRouteViewModel, routeId: String) = DriverRouteLoadCoroutine(viewModel, routeId)

/** MapKit is started (a failure is swallowed) and the map follows the owner's lifecycle. */
fun DisposableEffectScope.bindMapViewLifecycle(owner: LifecycleOwner, context: Context, mapView: MapView): DisposableEffectResult {
    runCatching { MapKitFactory.initialize(context) }
    val observer = LifecycleCallbackObserver(0, owner.lifecycle, mapView)
    owner.lifecycle.addObserver(observer)
    return onDispose { owner.lifecycle.removeObserver(observer) }
}

/** The points as numbered markers joined by a line. */
fun showRoutePoints(mapView: MapView, points: List<RoutePointOutDto>) = RouteMapRenderer(mapView, points).render()

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DriverRouteTopBar(points: List<RoutePointOutDto>, navController: NavController, viewModel: DriverRouteViewModel = hiltViewModel()) {
    val uiState = viewModel.uiState.collectAsState()
    val routeId = navController.currentBackStackEntry?.arguments?.getString("routeId")
    TopAppBar(
        title = { RouteMapContent(points) },
        navigationIcon = {
            IconButton(onClick = { navController.popBackStack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
            }
        },
        // Opened from a transfer's card on the driver's home (its id names no route): the transfer's steps.
        actions = {
            if (!uiState.value.isLoading && uiState.value.route == null && routeId != null) {
                TextButton(onClick = { navController.navigate("tools/transfer/$routeId") }) { Text("Открыть передачу") }
            }
        },
    )
}

@Composable
fun DriverRouteContent(padding: PaddingValues, points: List<RoutePointOutDto>, mapView: MapView, uiState: State<DriverRouteUiState>, context: Context) =
    DriverRouteScreenContent(points, mapView, uiState, context, padding)

// The logistician's driver (route "logistician/driver/{driverId}").

fun loadDriverDetail(viewModel: LogistDriverDetailViewModel, driverId: String) = viewModel.load(driverId)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogistDriverDetailTopBar(uiState: State<DriverDetailState>, context: Context) {
    TopAppBar(title = { Text(uiState.value.detail?.fullName ?: "Водитель") })
}

@Composable
fun CreateRouteButton(onCreateRoute: () -> Unit) {
    ExtendedFloatingActionButton(onClick = onCreateRoute) {
        Icon(Icons.Filled.Add, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Создать новый маршрут")
    }
}

@Composable
fun LogistDriverDetailContent(padding: PaddingValues, uiState: State<DriverDetailState>, onOpenRoute: (String) -> Unit) =
    app.driver.ui.LogistDriverDetailList(padding, uiState.value, onOpenRoute)

// The production chief's facility (the factory's first tab).

@Composable
fun ProductionChiefTopBar(facility: Facility?, navController: NavController, viewModel: ProductionChiefViewModel) =
    app.screens2.FacilityTopBar(facility, navController, viewModel)

@Composable
fun ProductionChiefContent(padding: PaddingValues, dashboard: com.talvitor.work.data.models.FacilityDashboard?, uiState: State<ProductionChiefUiState>, viewModel: ProductionChiefViewModel) =
    app.screens2.FacilityDashboardList(padding, dashboard, uiState.value, viewModel)

// The support desk's inbox (route "messenger/support/inbox").

@Composable
fun SupportInboxTopBar(uiState: State<SupportInboxUiState>, onBack: () -> Unit) =
    app.messenger.ui.SupportInboxTopBar(uiState.value, onBack)

@Composable
fun SupportInboxContent(padding: PaddingValues, uiState: State<SupportInboxUiState>, viewModel: SupportInboxViewModel, onOpenThread: (String) -> Unit) =
    app.messenger.ui.SupportInboxList(padding, uiState.value, viewModel, onOpenThread)
