package app.summary

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.gallery.screen.showGallery

/** The photos shell's inner content (app.navigation.ScreenContent 17): the photo gallery. */
@Composable
fun SummaryScreen(navController: NavController) {
    showGallery(navController)
}
