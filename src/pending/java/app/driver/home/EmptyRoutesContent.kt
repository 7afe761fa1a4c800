/*
 * Supplies a stateless, horizontally centred placeholder made of an emoji, a bold title and a
 * muted explanatory line, stacked with small fixed gaps.
 */
package app.driver.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class EmptyRoutesContent {
    companion object {

        // Placeholder shown when no route has been assigned
        val emptyRoutesContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // At 36 sp the emoji acts as the illustration above the title.
            Text("🗺", fontSize = 36.sp)
            // The 8 dp gap above the title and the 4 dp gap below it keep the title visually
            // closer to its explanation than to the emoji.
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Маршрутов нет",
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = V0.B_2.C)
            )
            Spacer(Modifier.height(4.dp))
            // bodySmall in onSurfaceVariant makes this line read as secondary to the title.
            Text(
                text = "Логист пока не назначил вам маршрут на сегодня",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
    }
}
