package app

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the curator's tabs (app.curator.ui.CuratorPanelContent). */
object ShiftScreen {
    /** The "Сейчас" tab. */
    fun getNowIcon(): ImageVector = Icons.Filled.Schedule
}
