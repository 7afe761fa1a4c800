package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark of a high-priority task. */
fun priorityIcon(): ImageVector = Icons.Filled.PriorityHigh
