package app.history

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.navigation.NavigationIcons

/** Slots of app.navigation.ScreenContent 7-8: the bar of the shift history (route "shift_history"). */
object HistoryTopBar {
    /** The bar's title. */
    val title: @Composable () -> Unit = { Text("История смен") }

    /** The bar's navigation icon: the back arrow. */
    val icon: @Composable () -> Unit = NavigationIcons.icon
}
