package app.tools.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Assignment
import androidx.compose.material.icons.filled.Engineering
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Update
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters the screens share, and the cache of the icons they build themselves. */
object BatchDetailScreen {
    /** Filled.PersonRemove, built once by the crew menu and kept here. */
    @JvmField
    var removePersonIcon: ImageVector? = null

    fun refreshIcon(): ImageVector = Icons.Filled.Refresh

    fun getRefreshIcon(): ImageVector = refreshIcon()

    fun getPauseIcon(): ImageVector = Icons.Filled.Pause

    fun getUpdateIcon(): ImageVector = Icons.Filled.Update

    /** The foremen (a group of people). */
    fun foremenIcon(): ImageVector = Icons.Filled.Groups

    /** No materials (an empty box). */
    fun getNoMaterialsIcon(): ImageVector = Icons.Filled.Inventory2

    fun menuIcon(): ImageVector = Icons.Filled.Menu

    fun assignmentIcon(): ImageVector = Icons.AutoMirrored.Filled.Assignment

    /** The foreman's icon in a list of people. */
    fun foremanIcon(): ImageVector = Icons.Filled.Engineering
}
