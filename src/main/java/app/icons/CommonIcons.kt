package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Event
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the coordinator's screens share. */
object CommonIcons {
    val camera: ImageVector get() = Icons.Filled.CameraAlt
    val events: ImageVector get() = Icons.Filled.Event
}
