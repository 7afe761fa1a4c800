package app.icons.attach

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.ui.graphics.vector.ImageVector

/** The paper clip of the message field. */
object AttachIcons {
    fun attach(): ImageVector = Icons.Filled.AttachFile
}
