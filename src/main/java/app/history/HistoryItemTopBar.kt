package app.history

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.navigation.NavigationIcons

/** Slots of app.navigation.ScreenContent 9-10: the bar of one shift of the history. */
object HistoryItemTopBar {
    /** The bar's title. */
    val title: @Composable () -> Unit = { Text("Смена") }

    /** The bar's navigation icon: the back arrow. */
    val icon: @Composable () -> Unit = NavigationIcons.icon
}
