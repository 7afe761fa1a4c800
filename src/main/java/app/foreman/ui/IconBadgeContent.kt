package app.foreman.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Icon followed by a label, used as the content of a filled tonal button.
 */
internal fun iconButtonContent(
    label: String,
    icon: ImageVector,
): @Composable RowScope.() -> Unit = {
    Icon(icon, null, Modifier.size(16.dp))
    Spacer(Modifier.width(6.dp))
    Text(label, fontSize = 13.sp)
}

/**
 * Icon used as the content of a badged box; the label serves as its content description.
 */
internal fun iconBadgeContent(
    label: String,
    icon: ImageVector,
): @Composable BoxScope.() -> Unit = {
    Icon(icon, label, Modifier.size(24.dp))
}
