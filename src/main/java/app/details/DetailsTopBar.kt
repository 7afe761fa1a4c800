package app.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.navigation.NavigationIcons

/** Slots of app.navigation.ScreenContent 3-4: the bar of [DetailsScreen], the profile. */
object DetailsTopBar {
    /** The bar's title. */
    val title: @Composable () -> Unit = { Text("Профиль") }

    /** The bar's navigation icon: the back arrow. */
    val icon: @Composable () -> Unit = NavigationIcons.icon
}
