/*
 * Draws a single status row: an emoji icon, a bold title over a dimmer subtitle, and a trailing
 * arrow, all colored from the one textColor argument.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
private fun CargoStatusRow(textColor: androidx.compose.ui.graphics.Color) {
    Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("📦", fontSize = 24.sp)
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1f makes the text column take all width left after the icon, spacer and arrow, so
        // the arrow stays pinned at the row's right end.
        Column(modifier = Modifier.weight(1f)) {
            Text("Партии к отгрузке", color = textColor, fontWeight = FontWeight.Bold)
            // The subtitle reuses textColor at 80% alpha instead of taking a second color.
            Text(
                "Готовы на фабриках, ждут водителя",
                color = textColor.copy(alpha = 0.8f),
                fontSize = 12.sp,
            )
        }
        Text("→", color = textColor, fontSize = 20.sp)
    }
}
