package app.listing

import androidx.compose.runtime.Composable
import app.navigation.NavigationIcons

/** Icons of app.navigation.ScreenContent 22. */
object ListingIcons {
    /** The icon of button 22 (it pops the back stack): the back arrow. */
    val icon: @Composable () -> Unit = NavigationIcons.icon
}
