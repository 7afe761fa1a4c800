package app.details

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.navigation2.ProfileScreen

/** The profile shell's inner content (app.navigation.ScreenContent 16): the profile screen. */
@Composable
fun DetailsScreen(navController: NavController) {
    ProfileScreen(navController)
}
