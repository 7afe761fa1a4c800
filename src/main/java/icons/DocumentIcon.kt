package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a document that can be opened to read. */
fun documentIcon(): ImageVector = Icons.Outlined.Description
