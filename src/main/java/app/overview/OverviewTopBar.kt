package app.overview

import androidx.compose.runtime.Composable
import app.navigation.NavigationIcons

/** Slots of app.navigation.ScreenContent 1-2 (its back button pops); no screen shows the title, so it is empty. */
object OverviewTopBar {
    /** The bar's title. */
    val title: @Composable () -> Unit = {}

    /** The bar's navigation icon: the back arrow. */
    val icon: @Composable () -> Unit = NavigationIcons.icon
}
