package app.icons.actions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the screens' actions: edit, back. */
object ActionIcons {
    fun edit(): ImageVector = Icons.Filled.Edit

    fun back(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
