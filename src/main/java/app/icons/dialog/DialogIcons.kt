package app.icons.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The close cross and the back arrow of sheets and dialogs. */
object DialogIcons {
    fun close(): ImageVector = Icons.Filled.Close

    fun arrowBack(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
