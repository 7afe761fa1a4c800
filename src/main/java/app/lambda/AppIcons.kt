package app.lambda

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SupervisorAccount
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the people lists, by role. */
object AppIcons {
    /** The coordinator's icon. */
    fun coordinatorIcon(): ImageVector = Icons.Filled.SupervisorAccount
}
