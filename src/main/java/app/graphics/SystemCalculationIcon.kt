package app.graphics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.ui.graphics.vector.ImageVector

/** The meters the system calculated from the photos. */
object SystemCalculationIcon {
    fun icon(): ImageVector = Icons.Filled.Calculate
}
