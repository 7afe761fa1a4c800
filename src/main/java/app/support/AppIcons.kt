package app.support

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the support and report lists. */
object AppIcons {
    /** A report (a document). */
    fun reports(): ImageVector = Icons.Filled.Description
}
