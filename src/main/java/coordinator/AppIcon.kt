package coordinator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a site section's add or edit button. */
val AppIcon: ImageVector = Icons.Filled.Edit
