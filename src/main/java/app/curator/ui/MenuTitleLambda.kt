/*
 * Draws the menu icon centered inside a fixed square row, tinted with the theme's onSurfaceVariant
 * color.
 */
package app.curator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun MenuButtonContent() {
    // The 38 dp box is larger than the 19 dp icon, so centering on both axes leaves a margin of
    // (38 − 19) / 2 = 9.5 dp on each side, giving a bigger area around the glyph.
    Row(
        modifier = Modifier.size(38.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Menu,
            contentDescription = "Меню",
            modifier = Modifier.size(19.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
