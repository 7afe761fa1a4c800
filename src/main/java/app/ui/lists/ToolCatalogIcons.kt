package app.ui.lists

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.ui.graphics.vector.ImageVector

/** The catalog row's icon of a consumable. */
object BatchDetailScreen {
    fun consumableIcon(): ImageVector = Icons.Filled.Inventory2
}

/** The catalog row's icon of a tool (utils.PresentationUtils' build icon). */
object PresentationUtils {
    val buildIcon: ImageVector get() = utils.PresentationUtils.buildIcon
}
