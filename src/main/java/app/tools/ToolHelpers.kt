package app.tools

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.ui.graphics.vector.ImageVector

/** Pieces of the tool screens that other screens show. */
object ToolHelpers {
    /** The icon of the profile's "Мои инструменты" row. */
    fun myTools(): ImageVector = Icons.Outlined.Build
}
