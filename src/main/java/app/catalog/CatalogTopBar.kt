package app.catalog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.navigation.NavigationIcons

/** Slots of app.navigation.ScreenContent 23-24: the bar of the tool catalog. */
object CatalogTopBar {
    /** The bar's title. */
    val title: @Composable () -> Unit = { Text("Каталог инструментов") }

    /** The bar's navigation icon: the back arrow. */
    val icon: @Composable () -> Unit = NavigationIcons.icon
}
