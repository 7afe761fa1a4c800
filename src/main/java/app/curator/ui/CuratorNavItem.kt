package app.curator.ui

import androidx.compose.ui.graphics.vector.ImageVector

/** One destination of the curator's navigation: its id, label, icon and the count its badge shows (0: none). */
data class CuratorNavItem(
    val navId: Int,
    val navLabel: String,
    val navIcon: ImageVector,
    val navBadge: Int = 0,
)
