package vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** Take something off (a point of a route). */
fun removeIconPainter(): ImageVector = Icons.Filled.RemoveCircle
