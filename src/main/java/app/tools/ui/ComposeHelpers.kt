package app.tools.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters the tool and wallet screens share. */
object ComposeHelpers {
    fun getCheckIcon(): ImageVector = Icons.Filled.Check
}
