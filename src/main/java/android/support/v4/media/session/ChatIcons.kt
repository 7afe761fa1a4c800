package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the chat buttons. */
object ChatIcons {
    /** "Чат". */
    val chatIcon: ImageVector get() = Icons.AutoMirrored.Filled.Chat
}
