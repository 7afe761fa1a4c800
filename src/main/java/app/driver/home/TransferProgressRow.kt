/*
 * Shows a daily summary header with three value-and-label pairs spread across the full width, and
 * only the last pair carries data: completedCount and totalCount joined as a fraction. It holds no
 * state and recomposes whenever either count changes.
 */
package app.driver.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TransferProgressRow(
    completedCount: Int,
    totalCount: Int
) {
    Column(Modifier.padding(16.dp)) {
        Text(
            "СЕГОДНЯ",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall.copy(letterSpacing = 0.6.sp)
        )
        Spacer(Modifier.height(8.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            KeyValueText("—", "Пробег")
            KeyValueText("—", "В пути")
            // The fraction is plain string formatting with no division, so 3 of 5 shows 3/5 and a
            // zero total simply shows 0/0.
            KeyValueText("$completedCount/$totalCount", "Точек")
        }
    }
}
