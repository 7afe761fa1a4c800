package app.icons.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.InsertDriveFile
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Photo
import androidx.compose.ui.graphics.vector.ImageVector

/** The chat's person and file icons. */
object ChatIcons {
    fun avatar(): ImageVector = Icons.Filled.Person

    fun file(): ImageVector = Icons.AutoMirrored.Filled.InsertDriveFile
}

/** The chat's photo icon and the scroll-down arrow. */
object MediaIcons {
    fun photo(): ImageVector = Icons.Filled.Photo

    fun scrollDown(): ImageVector = Icons.Filled.KeyboardArrowDown
}

/** The microphone of dictation. */
object VoiceIcons {
    fun dictation(): ImageVector = Icons.Filled.Mic
}
