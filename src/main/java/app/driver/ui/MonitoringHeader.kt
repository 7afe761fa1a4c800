/*
 * Draws a static header for driver shift monitoring: a truck emoji, a title and subtitle, and a
 * trailing arrow. It takes no parameters. All text uses onPrimaryContainer, so it is meant to sit
 * on a primary-container background.
 */
package app.driver.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Row

internal object MonitoringHeader {
    @Composable
    fun Header() {
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("🚛", fontSize = 24.sp)
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left over, which keeps the arrow
            // pinned to the right edge.
            Column(Modifier.weight(1f)) {
                Text("Водители", color = MaterialTheme.colorScheme.onPrimaryContainer, fontWeight = FontWeight.Bold)
                // The 30-second live interval is only text here; nothing in this header schedules
                // a refresh.
                Text(
                    "Мониторинг смен · live-обновление 30 сек",
                    color    = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                    fontSize = 12.sp,
                )
            }
            Text("→", color = MaterialTheme.colorScheme.onPrimaryContainer, fontSize = 20.sp)
        }
    }
}
