package app.ui.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apartment
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the site objects (a building). */
fun getObjectsIcon(): ImageVector = Icons.Filled.Apartment
