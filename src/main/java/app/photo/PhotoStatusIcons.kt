package app.photo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a rejected photo. */
fun cancelIcon(): ImageVector = Icons.Filled.Cancel

/** The icon of a photo of any other status: the shift's clock. */
fun shiftIcon(): ImageVector = Icons.Filled.Schedule
