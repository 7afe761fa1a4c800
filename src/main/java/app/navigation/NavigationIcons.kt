package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the screens' top bars. */
object NavigationIcons {
    /** "Назад". */
    fun backIcon(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** The back button's content: the back arrow. */
    val icon: @androidx.compose.runtime.Composable () -> Unit = { androidx.compose.material3.Icon(backIcon(), contentDescription = "Назад") }
}
