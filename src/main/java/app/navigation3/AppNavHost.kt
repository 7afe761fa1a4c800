package app.navigation3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.cabinet.AppNavGraph
//PENDING import app.measurement.Icons
import kotlinx.coroutines.flow.StateFlow

/**
 * Сборка NavHost в колонке на весь экран.
 */
object AppNavHost {
    @JvmStatic
    @Composable
    fun setupNavHost(
        navController: NavHostController,
        startDestination: String,
    ) {
        // The header is placed before NavHost, so it stays at the top above every destination.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header over every destination; app.measurement.Icons is not in the build yet.
//PENDING             Icons.Header()
            // weight(1f) gives NavHost all the height the header leaves free.
            NavHost(
                navController, startDestination,
                Modifier.weight(1f),
                builder = { AppNavGraph(navController, 17)(this) },
            )
        }
    }
}

/**
 * The app's navigation host as MainActivity sets it up: it starts at [startRouteOverride] ("login"
 * when none is given) and opens every route [deepLinkRouteFlow] carries, such as the one resolved
 * from a tapped notification.
 */
@Composable
fun AppNavHost(startRouteOverride: String?, deepLinkRouteFlow: StateFlow<String?>) {
    val navController = rememberNavController()
    val deepLinkRoute by deepLinkRouteFlow.collectAsState()
    AppNavHost.setupNavHost(navController, startRouteOverride ?: "login")
    // Keyed on the route, so each new route is opened once; null opens nothing.
    LaunchedEffect(deepLinkRoute) {
        deepLinkRoute?.let { navController.navigate(it) }
    }
}
