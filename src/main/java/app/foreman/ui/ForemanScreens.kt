package app.foreman.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The routes the foreman's drawer opens. */
object ForemanScreens {
    const val FOREMAN_DELIVERY = "batches"
    const val FOREMAN_HUB = "tools/hub?tab=incoming"
    const val SHIFT_HISTORY = "shift_history"
    const val DAILY_REPORTS = "reports"
    const val SETTINGS = "settings"
}

/** A drawer row; a destructive one (the exit) is drawn in the error colour. */
@Composable
fun ListItemRow(text: String, icon: ImageVector, onClick: () -> Unit, isDestructive: Boolean) {
    val color = if (isDestructive) Colors.Error else StatusStyles.TEXT_PRIMARY
    NavigationDrawerItem(
        label = { Text(text, color = color) },
        selected = false,
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 12.dp),
        icon = { Icon(icon, contentDescription = null, tint = if (isDestructive) Colors.Error else StatusStyles.TEXT_SECONDARY) },
        colors = NavigationDrawerItemDefaults.colors(unselectedContainerColor = Color.Transparent),
    )
}
