package app.entry

import androidx.compose.runtime.Composable
import app.navigation.NavigationIcons

/** Slots of app.navigation.ScreenContent 5-6 (its back button navigates up); no screen shows the title, so it is empty. */
object EntryTopBar {
    /** The bar's title. */
    val title: @Composable () -> Unit = {}

    /** The bar's navigation icon: the back arrow. */
    val icon: @Composable () -> Unit = NavigationIcons.icon
}
