package app.tools

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.navigation.NavigationIcons

/** Slots of app.navigation.ScreenContent 11-12: the bar of the tools list (route "tools_list"). */
object ToolsTopBar {
    /** The bar's title. */
    val title: @Composable () -> Unit = { Text("Инструменты") }

    /** The bar's navigation icon: the back arrow. */
    val icon: @Composable () -> Unit = NavigationIcons.icon
}
