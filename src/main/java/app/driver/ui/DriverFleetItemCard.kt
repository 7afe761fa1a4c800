/*
 * Draws one fleet row for a driver: a colored circle with initials, the name or phone above a
 * status line, and a check mark when selected. The caller decides selection and passes the DTO,
 * and nothing here holds state.
 */
package app.driver.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.driver.DriverFleetItemDto

@Composable
fun DriverFleetItemCard(selected: Boolean, drv: DriverFleetItemDto) {


    Row(Modifier
        .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // A null name falls back to the phone, and take(2) keeps fewer characters when the text is
        // shorter; for example "anna" gives "AN" and a phone "+79..." gives "+7".
        val initials = ((drv.name ?: drv.phone).take(2)).uppercase()
        Box(
            Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary),
            contentAlignment = Alignment.Center
        ) {
            Text(
                initials,
                color = Color.White,
                style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
        // Weight 1f takes the width left over after the avatar, so the check mark is pushed to the
        // row's end.
        Column(Modifier.weight(1f)) {
            Text(drv.name ?: drv.phone,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium))
            // Only "active", "free" and "offline" get an emoji label, and any other status code is
            // shown as it came.
            val statusStr = when (drv.status) {
                "active" -> "🟢 На линии"
                "free" -> "⚪️ Свободен"
                "offline" -> "⚫️ Не на смене"
                else -> drv.status
            }
            // Progress is added after a middle dot only when it is non-null; for example "active"
            // with "3/5" reads "🟢 На линии · 3/5".
            val progress = drv.currentProgress?.let { " · $it" } ?: ""
            Text(
                "$statusStr$progress",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
        if (selected) {
            Text(
                "✓",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}
