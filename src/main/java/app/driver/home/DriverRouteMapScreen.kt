package app.driver.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.driver.DriverRouteViewModel
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView

/**
 * The driver's route on the map (route "driver/route/{routeId}/map"): the route's points as
 * numbered markers joined by a straight line (RouteMapRenderer), and a footer that opens the route
 * in Yandex Maps (MapFooterContent).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DriverRouteScreen(
    routeId: String,
    navController: NavController,
    viewModel: DriverRouteViewModel = hiltViewModel(),
) {
    val uiState = remember { mutableStateOf(viewModel.uiState.value) }
    LaunchedEffect(viewModel) { viewModel.uiState.collect { uiState.value = it } }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(routeId) { DriverRouteLoadCoroutine(viewModel, routeId) }
    // Remembered so the same MapView, with its markers and camera, survives recomposition.
    val mapView = remember { MapView(context) }
    DisposableEffect(lifecycleOwner) {
        // A failed MapKit initialization is swallowed so the lifecycle observer is still registered.
        runCatching { MapKitFactory.initialize(context) }
        val observer = LifecycleCallbackObserver(0, lifecycleOwner.lifecycle, mapView)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Points lacking either coordinate are dropped before drawing.
    val points = (uiState.value.route?.points ?: emptyList())
        .filter { it.latitude != null && it.longitude != null }
    // Redrawn when points are added, removed or reordered.
    LaunchedEffect(points.map { it.id }) { RouteMapRenderer(mapView, points).render() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { RouteMapContent(points) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
                    }
                },
                // Opened from a transfer's card on the driver's home (its id names no route): the transfer's steps.
                actions = {
                    if (!uiState.value.isLoading && uiState.value.route == null) {
                        TextButton(onClick = { navController.navigate("tools/transfer/$routeId") }) { Text("Открыть передачу") }
                    }
                },
            )
        },
    ) { padding ->
        DriverRouteScreenContent(points, mapView, uiState, context, padding)
    }
}
