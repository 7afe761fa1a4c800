package app.screens

import androidx.compose.ui.graphics.vector.ImageVector

/** A tab or section with its label and icon (TextSectionContent draws one or the other). */
data class IconLabel(val label: String, val icon: ImageVector)
