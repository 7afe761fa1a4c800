/*
 * Two small private building blocks for a placeholder: a 13 sp text label and a 16 dp icon tinted
 * with the accent color. The icon has no content description, so accessibility services treat it
 * as decorative.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.accentColor

@Composable
private fun PlaceholderLabel(
    label: String,
) {
    Text(text = label, fontSize = 13.sp)
}

@Composable
private fun PlaceholderIcon(
    icon: ImageVector,
) {
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = accentColor(),
    )
}
