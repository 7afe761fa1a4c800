package app.listing

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.navigation.NavigationIcons

/** Icons of the buttons of app.navigation.ScreenContent 20-21. */
object ListingButtons {
    /** The icon of button 20 (it pops the back stack): the back arrow. */
    val icon: @Composable () -> Unit = NavigationIcons.icon

    /** The icon of the floating button 21 (it opens a new ticket, "create_ticket"). */
    val fabIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = null) }
}
