package app.tools.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of the tool and account screens.
 */
object AddIcons {
    /** The icon beside "Сменить" (switch account); the role switcher uses the same swap arrows. */
    fun changeIcon(): ImageVector = Icons.Outlined.SwapHoriz
}
