/*
 * Compose card summarizing a cabinet in two rows: a title with the cabinet name and an indicator,
 * then an optional length, a window count and a readiness score out of seven. Every value comes
 * from parameters and the card keeps no state. The readiness text changes color depending on
 * whether the score is complete.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cabinet.CabinetIndicator
import app.theme.ExtendedColors
import app.theme.ThemeConfig
import p0.u_2

@Composable
internal fun CabinetInfoCard(
    cabinetName: String,
    theme: ThemeConfig,
    indicatorStyle: u_2,
    colors: ExtendedColors,
    bearingDecimetersValue: Int?,
    bearingMatrices: List<*>,
    readySum: Int,
) {
    // Padding and 6 dp spacing separate the title row from the details row.
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Name and indicator sit at opposite ends because of SpaceBetween.
            Text(text = "Кабинет $cabinetName", style = MaterialTheme.typography.titleSmall)
            CabinetIndicator(theme, indicatorStyle)
        }
        // Divides by 1000 and formats two decimals with the default locale, so 2350 shows 2.35 or
        // 2,35; null drops the length part and its separator.
        val length = if (bearingDecimetersValue != null) "Длина ${String.format("%.2f", bearingDecimetersValue / 1000.0)} м · " else ""
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Window count is the list size, so an empty list shows 0.
            Text(
                text = "${length}${bearingMatrices.size} окон",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Only exactly 7 gets the success color; every other value, including anything above
            // 7, uses warning.
            Text(
                text = "готовность $readySum/7",
                color = if (readySum == 7) colors.success else colors.warning,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
