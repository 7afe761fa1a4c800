package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.History
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the profile's menu rows. */
object CommonIcons {
    /** "Редактировать профиль". */
    fun editProfile(): ImageVector = Icons.Outlined.Edit

    /** "История смен". */
    fun shiftHistory(): ImageVector = Icons.Outlined.History
}
