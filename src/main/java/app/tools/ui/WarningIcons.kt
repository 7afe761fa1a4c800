package app.tools.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.ui.graphics.vector.ImageVector

/** The amber warning sign (a blocked cabinet, a missing material). */
fun ToolsUiHelpers.getWarningAmberIcon(): ImageVector = Icons.Filled.WarningAmber
