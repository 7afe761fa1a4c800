package app.cyrafen.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the acceptance cards. */
object ShiftScreen {
    /** Everything at once (a full acceptance). */
    fun selectionIcon(): ImageVector = Icons.Filled.DoneAll
}
