package app.tools.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters of the tool and wallet screens. */
object IconHelpers {
    fun getSearchIcon(): ImageVector = Icons.Filled.Search
}
