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

    /** The icon of the profile's "Переключить роль" row. */
    fun switchRole(): ImageVector = Icons.Outlined.SwapHoriz

    /** Opens the dialer on [phone]; nothing happens without a number. */
    fun callPhone(context: android.content.Context, phone: String?) {
        if (phone.isNullOrBlank()) return
        context.startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$phone"))
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
