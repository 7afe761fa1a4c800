package app.foreman.photos

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Comment
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters of the foreman's photo cards. */
object AppNavigator {
    fun commentIcon(): ImageVector = Icons.AutoMirrored.Filled.Comment
}
