package app.icons.group

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.ui.graphics.vector.ImageVector

/** The group's large avatar. */
object GroupIcons {
    fun largeAvatar(): ImageVector = Icons.Filled.Groups
}
