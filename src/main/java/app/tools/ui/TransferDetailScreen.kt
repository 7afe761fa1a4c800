package app.tools.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A text's segment finder (the boundary after and before an offset, BreakIterator.DONE when there
 * is none); its companion holds icons of the tool screens.
 */
abstract class TransferDetailScreen {
    abstract fun following(offset: Int): Int

    abstract fun preceding(offset: Int): Int

    companion object {
        /** The icon of an empty list ("Нет шаблонов"). */
        @JvmStatic
        fun emptyStateIcon(): ImageVector = Icons.Filled.Inventory2
    }
}
