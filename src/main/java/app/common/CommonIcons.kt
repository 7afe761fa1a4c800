package app.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the search field's actions. */
object CommonIcons {
    /** "Очистить". */
    val clearIcon: ImageVector get() = Icons.Filled.Clear

    /** "Назад". */
    val backIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack
}
