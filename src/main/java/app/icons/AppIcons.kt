package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Assessment
import androidx.compose.material.icons.filled.Engineering
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Photo

/** Icons of the dashboards' counters. */
object AppIcons {
    /** Today's reports. */
    fun reportsIcon(): ImageVector = Icons.Filled.Assessment

    /** The installers. */
    fun installersIcon(): ImageVector = Icons.Filled.Engineering

    /** The photos. */
    val photoIcon: ImageVector get() = Icons.Filled.Photo

    /** Clearing a field. */
    val clearIcon: ImageVector get() = Icons.Filled.Clear
}
