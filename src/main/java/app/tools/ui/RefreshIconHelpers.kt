package app.tools.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** The refresh icon of the screens' top bars. */
object RefreshIconHelpers {
    fun getRefreshIcon(): ImageVector = Icons.Filled.Refresh
}
