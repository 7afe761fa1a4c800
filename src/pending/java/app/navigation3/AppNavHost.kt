package app.navigation3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.cabinet.AppNavGraph
import app.measurement.Icons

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
            Icons.Header()
            // weight(1f) gives NavHost all the height the header leaves free.
            NavHost(
                navController, startDestination,
                Modifier.weight(1f),
                builder = AppNavGraph(navController, 17),
            )
        }
    }
}
