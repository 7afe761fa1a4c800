package app.glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** A hint's small info glyph. */
val InfoIcon: ImageVector get() = Icons.Outlined.Info
