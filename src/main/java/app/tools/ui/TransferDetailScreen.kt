package app.tools.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters of the transfer and waiting states the screens share. */
object TransferDetailScreen {
    /** Waiting (an hourglass). */
    fun getWaitingIcon(): ImageVector = Icons.Filled.HourglassTop

    /** A transfer between two holders. */
    fun icon(): ImageVector = Icons.Filled.SwapHoriz

    /** The icon of an empty list ("Нет шаблонов"). */
    fun emptyStateIcon(): ImageVector = Icons.Filled.Inventory2
}
