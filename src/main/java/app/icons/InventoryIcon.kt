package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.ui.graphics.vector.ImageVector

/** The box of an incoming batch's card. */
fun inventoryIcon(): ImageVector = Icons.Filled.Inventory
